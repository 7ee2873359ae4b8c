/*
 * Dagger member injector for InterestActivity. It hands the presenter to the base-class injector,
 * asking the provider for a value on each injectMembers call.
 */
package com.evriro.app.ui.common;

import com.evriro.app.base.BaseActivity_MembersInjector;
import com.evriro.app.presenter.common.InterestPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InterestActivity_MembersInjector implements MembersInjector<InterestActivity> {
  private final Provider<InterestPresenter> mPresenterProvider;

  public InterestActivity_MembersInjector(Provider<InterestPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<InterestActivity> create(
      Provider<InterestPresenter> mPresenterProvider) {
    return new InterestActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(InterestActivity instance) {
    // The presenter is the only injected member, and it is set through the BaseActivity injector.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
