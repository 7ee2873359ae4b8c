/*
 * Dagger injector that gives UserChannelFragment its CollectionPresenter through the base
 * fragment's presenter setter, taking a value from the provider on each injectMembers call. The
 * fragment has no other injected fields.
 */
package com.evriro.app.ui.mine;

import com.evriro.app.base.BaseFragment_MembersInjector;
import com.evriro.app.presenter.mine.CollectionPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserChannelFragment_MembersInjector implements MembersInjector<UserChannelFragment> {
  private final Provider<CollectionPresenter> mPresenterProvider;

  public UserChannelFragment_MembersInjector(
      Provider<CollectionPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<UserChannelFragment> create(
      Provider<CollectionPresenter> mPresenterProvider) {
    return new UserChannelFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(UserChannelFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
