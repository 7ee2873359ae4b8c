/*
 * Dagger members injector for TalentAuthActivity. It keeps a presenter provider, and injectMembers
 * passes the presenter it gets to BaseActivity's injector, which fills mPresenter.
 */
package com.evriro.app.ui.common;

import com.evriro.app.base.BaseActivity_MembersInjector;
import com.evriro.app.presenter.common.TalentAuthPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TalentAuthActivity_MembersInjector implements MembersInjector<TalentAuthActivity> {
  private final Provider<TalentAuthPresenter> mPresenterProvider;

  public TalentAuthActivity_MembersInjector(Provider<TalentAuthPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<TalentAuthActivity> create(
      Provider<TalentAuthPresenter> mPresenterProvider) {
    return new TalentAuthActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(TalentAuthActivity instance) {
    // get() is called once per injection; whether that yields a new presenter depends on the
    // provider's scope.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
