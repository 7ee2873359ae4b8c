/*
 * Supplies an ExchangeOrderInfoActivity with its ExchangeOrderPresenter for Dagger. Each
 * injectMembers call asks the provider for a presenter and stores it through BaseActivity's
 * injector, so mPresenter is set once initInject's inject(this) has run. Whether the same
 * presenter instance is reused depends on the provider.
 */
package com.evriro.app.ui.exchange;

import com.evriro.app.base.BaseActivity_MembersInjector;
import com.evriro.app.presenter.exchange.ExchangeOrderPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ExchangeOrderInfoActivity_MembersInjector implements MembersInjector<ExchangeOrderInfoActivity> {
  private final Provider<ExchangeOrderPresenter> mPresenterProvider;

  public ExchangeOrderInfoActivity_MembersInjector(Provider<ExchangeOrderPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ExchangeOrderInfoActivity> create(Provider<ExchangeOrderPresenter> mPresenterProvider) {
    return new ExchangeOrderInfoActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ExchangeOrderInfoActivity instance) {
    // Delegates to the base class's injector, which sets mPresenter on the activity.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
