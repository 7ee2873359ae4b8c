/*
 * Dagger member injector for PhoneVerifyActivity. It holds a provider of PhoneVerifyPresenter, and
 * on each injectMembers call it takes one presenter from the provider.
 * BaseActivity_MembersInjector then stores that presenter as the activity's mPresenter.
 */
package com.evriro.app.ui.common;

import com.evriro.app.base.BaseActivity_MembersInjector;
import com.evriro.app.presenter.common.PhoneVerifyPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PhoneVerifyActivity_MembersInjector implements MembersInjector<PhoneVerifyActivity> {
  private final Provider<PhoneVerifyPresenter> mPresenterProvider;

  public PhoneVerifyActivity_MembersInjector(Provider<PhoneVerifyPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<PhoneVerifyActivity> create(
      Provider<PhoneVerifyPresenter> mPresenterProvider) {
    return new PhoneVerifyActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(PhoneVerifyActivity instance) {
    // get() is called once per injection; whether instances are shared depends on how the provider
    // is scoped.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
