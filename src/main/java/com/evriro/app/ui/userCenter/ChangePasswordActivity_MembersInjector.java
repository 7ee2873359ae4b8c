/*
 * Sets a ChangePasswordActivity's presenter from a ChangePwPresenter provider, delegating the
 * assignment to the activity base class's injector.
 */
package com.evriro.app.ui.userCenter;

import com.evriro.app.base.BaseActivity_MembersInjector;
import com.evriro.app.presenter.userCneter.ChangePwPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChangePasswordActivity_MembersInjector implements MembersInjector<ChangePasswordActivity> {
  private final Provider<ChangePwPresenter> mPresenterProvider;

  public ChangePasswordActivity_MembersInjector(Provider<ChangePwPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  /**
   * Static factory that builds the injector around the given provider and adds no other behaviour.
   */
  public static MembersInjector<ChangePasswordActivity> create(Provider<ChangePwPresenter> mPresenterProvider) {
    return new ChangePasswordActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ChangePasswordActivity instance) {
    // Each call asks the provider for a presenter, so whether two activities share one is decided
    // by the provider's binding.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
