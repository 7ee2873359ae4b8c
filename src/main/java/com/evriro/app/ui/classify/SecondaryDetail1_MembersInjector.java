/*
 * Gives a SecondaryDetail1 its presenter. create wraps a Provider, and each injectMembers call
 * fetches one presenter from it and passes that to the shared base-fragment setter.
 */
package com.evriro.app.ui.classify;

import com.evriro.app.base.BaseFragment_MembersInjector;
import com.evriro.app.presenter.classify.SecondaryDetailPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SecondaryDetail1_MembersInjector implements MembersInjector<SecondaryDetail1> {
  private final Provider<SecondaryDetailPresenter> mPresenterProvider;

  public SecondaryDetail1_MembersInjector(Provider<SecondaryDetailPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SecondaryDetail1> create(
      Provider<SecondaryDetailPresenter> mPresenterProvider) {
    return new SecondaryDetail1_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SecondaryDetail1 instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
