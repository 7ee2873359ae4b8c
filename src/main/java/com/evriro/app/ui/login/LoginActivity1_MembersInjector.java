/*
 * Dagger members injector for LoginActivity1. It stores a LoginPresenter1 provider, and each
 * injectMembers call takes one presenter from it and passes it with the activity to the base
 * activity injector's presenter hook.
 */
package com.evriro.app.ui.login;

import com.evriro.app.base.BaseActivity_MembersInjector;
import com.evriro.app.presenter.login.LoginPresenter1;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginActivity1_MembersInjector implements MembersInjector<LoginActivity1> {
  private final Provider<LoginPresenter1> mPresenterProvider;

  public LoginActivity1_MembersInjector(Provider<LoginPresenter1> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<LoginActivity1> create(
      Provider<LoginPresenter1> mPresenterProvider) {
    return new LoginActivity1_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(LoginActivity1 instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
