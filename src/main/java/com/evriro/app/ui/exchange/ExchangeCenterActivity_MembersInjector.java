/*
 * Dagger members injector for ExchangeCenterActivity. create stores a presenter provider, and each
 * injectMembers call takes a presenter from it and sets it through the shared BaseActivity
 * injector.
 */
package com.evriro.app.ui.exchange;

import com.evriro.app.base.BaseActivity_MembersInjector;
import com.evriro.app.presenter.exchange.ExchangeCenterPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ExchangeCenterActivity_MembersInjector implements MembersInjector<ExchangeCenterActivity> {
  private final Provider<ExchangeCenterPresenter> mPresenterProvider;

  public ExchangeCenterActivity_MembersInjector(Provider<ExchangeCenterPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ExchangeCenterActivity> create(
      Provider<ExchangeCenterPresenter> mPresenterProvider) {
    return new ExchangeCenterActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ExchangeCenterActivity instance) {
    // initEventAndData calls mPresenter directly, so this injection must have run before it.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
