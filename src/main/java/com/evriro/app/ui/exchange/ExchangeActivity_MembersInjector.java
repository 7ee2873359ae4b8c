/*
 * Dagger members injector that gives an ExchangeActivity its presenter. create wraps a provider,
 * and injectMembers takes a presenter from it and hands it to the shared BaseActivity setter.
 */
package com.evriro.app.ui.exchange;

import com.evriro.app.base.BaseActivity_MembersInjector;
import com.evriro.app.presenter.exchange.ExchangePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ExchangeActivity_MembersInjector implements MembersInjector<ExchangeActivity> {
  private final Provider<ExchangePresenter> mPresenterProvider;

  public ExchangeActivity_MembersInjector(Provider<ExchangePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ExchangeActivity> create(
      Provider<ExchangePresenter> mPresenterProvider) {
    return new ExchangeActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ExchangeActivity instance) {
    // A presenter is fetched from the provider on every injection, so whether instances are shared
    // depends on that provider's binding.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
