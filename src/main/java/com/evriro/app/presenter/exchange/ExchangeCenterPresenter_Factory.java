/*
 * Supplies ExchangeCenterPresenter instances to Dagger. get() asks the stored provider for a
 * RetrofitHelper on every call and passes it to the constructor, so each get() builds a new
 * presenter. The static create and newExchangeCenterPresenter methods build the factory or a
 * presenter directly, the latter without any provider.
 */
package com.evriro.app.presenter.exchange;

import com.evriro.app.http.RetrofitHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ExchangeCenterPresenter_Factory implements Factory<ExchangeCenterPresenter> {
  private final Provider<RetrofitHelper> retrofitHelperProvider;

  public ExchangeCenterPresenter_Factory(Provider<RetrofitHelper> retrofitHelperProvider) {
    this.retrofitHelperProvider = retrofitHelperProvider;
  }

  @Override
  public ExchangeCenterPresenter get() {
    return provideInstance(retrofitHelperProvider);
  }

  public static ExchangeCenterPresenter provideInstance(
      Provider<RetrofitHelper> retrofitHelperProvider) {
    return new ExchangeCenterPresenter(retrofitHelperProvider.get());
  }

  public static ExchangeCenterPresenter_Factory create(
      Provider<RetrofitHelper> retrofitHelperProvider) {
    return new ExchangeCenterPresenter_Factory(retrofitHelperProvider);
  }

  public static ExchangeCenterPresenter newExchangeCenterPresenter(RetrofitHelper retrofitHelper) {
    return new ExchangeCenterPresenter(retrofitHelper);
  }
}
