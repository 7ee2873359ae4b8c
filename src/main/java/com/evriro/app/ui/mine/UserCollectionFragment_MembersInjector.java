/*
 * Dagger injector that gives UserCollectionFragment its UserCollectionPresenter through the base
 * fragment's presenter setter, taking a value from the provider on each injectMembers call. No
 * other field of the fragment is injected.
 */
package com.evriro.app.ui.mine;

import com.evriro.app.base.BaseFragment_MembersInjector;
import com.evriro.app.presenter.mine.UserCollectionPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserCollectionFragment_MembersInjector implements MembersInjector<UserCollectionFragment> {
  private final Provider<UserCollectionPresenter> mPresenterProvider;

  public UserCollectionFragment_MembersInjector(
      Provider<UserCollectionPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<UserCollectionFragment> create(
      Provider<UserCollectionPresenter> mPresenterProvider) {
    return new UserCollectionFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(UserCollectionFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
