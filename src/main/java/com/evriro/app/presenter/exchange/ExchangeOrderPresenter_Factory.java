/*
 * Supplies ExchangeOrderPresenter instances to Dagger. get() pulls a RetrofitHelper from the
 * stored provider on each call and constructs a new presenter with it. The static create builds
 * the factory from a provider, and newExchangeOrderPresenter builds a presenter straight from a
 * RetrofitHelper.
 */
package com.evriro.app.presenter.exchange;

import com.evriro.app.http.RetrofitHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ExchangeOrderPresenter_Factory implements Factory<ExchangeOrderPresenter> {
  private final Provider<RetrofitHelper> retrofitHelperProvider;

  public ExchangeOrderPresenter_Factory(Provider<RetrofitHelper> retrofitHelperProvider) {
    this.retrofitHelperProvider = retrofitHelperProvider;
  }

  @Override
  public ExchangeOrderPresenter get() {
    return provideInstance(retrofitHelperProvider);
  }

  public static ExchangeOrderPresenter provideInstance(
      Provider<RetrofitHelper> retrofitHelperProvider) {
    return new ExchangeOrderPresenter(retrofitHelperProvider.get());
  }

  public static ExchangeOrderPresenter_Factory create(
      Provider<RetrofitHelper> retrofitHelperProvider) {
    return new ExchangeOrderPresenter_Factory(retrofitHelperProvider);
  }

  public static ExchangeOrderPresenter newExchangeOrderPresenter(RetrofitHelper retrofitHelper) {
    return new ExchangeOrderPresenter(retrofitHelper);
  }
}
