/*
 * Supplies ExchangePresenter instances to Dagger. Each get() call obtains a RetrofitHelper from
 * the provider and constructs a fresh presenter. The static create wraps a provider in a new
 * factory, and newExchangePresenter skips the provider altogether.
 */
package com.evriro.app.presenter.exchange;

import com.evriro.app.http.RetrofitHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ExchangePresenter_Factory implements Factory<ExchangePresenter> {
  private final Provider<RetrofitHelper> retrofitHelperProvider;

  public ExchangePresenter_Factory(Provider<RetrofitHelper> retrofitHelperProvider) {
    this.retrofitHelperProvider = retrofitHelperProvider;
  }

  @Override
  public ExchangePresenter get() {
    return provideInstance(retrofitHelperProvider);
  }

  public static ExchangePresenter provideInstance(Provider<RetrofitHelper> retrofitHelperProvider) {
    return new ExchangePresenter(retrofitHelperProvider.get());
  }

  public static ExchangePresenter_Factory create(Provider<RetrofitHelper> retrofitHelperProvider) {
    return new ExchangePresenter_Factory(retrofitHelperProvider);
  }

  public static ExchangePresenter newExchangePresenter(RetrofitHelper retrofitHelper) {
    return new ExchangePresenter(retrofitHelper);
  }
}
