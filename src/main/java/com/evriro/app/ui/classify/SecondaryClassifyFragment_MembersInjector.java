/*
 * Dagger members injector for SecondaryClassifyFragment. create wraps a presenter provider.
 * injectMembers takes a SecondaryDetailPresenter from it and passes it to the base-fragment
 * injector, which stores it in mPresenter.
 */
package com.evriro.app.ui.classify;

import com.evriro.app.base.BaseFragment_MembersInjector;
import com.evriro.app.presenter.classify.SecondaryDetailPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SecondaryClassifyFragment_MembersInjector implements MembersInjector<SecondaryClassifyFragment> {
  private final Provider<SecondaryDetailPresenter> mPresenterProvider;

  public SecondaryClassifyFragment_MembersInjector(
      Provider<SecondaryDetailPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SecondaryClassifyFragment> create(
      Provider<SecondaryDetailPresenter> mPresenterProvider) {
    return new SecondaryClassifyFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SecondaryClassifyFragment instance) {
    // A presenter is taken from the provider on every call; its scope decides whether instances
    // are shared.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
