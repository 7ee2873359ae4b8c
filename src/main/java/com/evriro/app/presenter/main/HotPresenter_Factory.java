/*
 * Creates HotPresenter instances for dependency injection. get calls provideInstance, which pulls
 * a RetrofitHelper from the provider and builds a new presenter each time. create wraps a provider
 * in a factory, and newHotPresenter builds one straight from a helper.
 */
package com.evriro.app.presenter.main;

import com.evriro.app.http.RetrofitHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HotPresenter_Factory implements Factory<HotPresenter> {
  private final Provider<RetrofitHelper> retrofitHelperProvider;

  public HotPresenter_Factory(Provider<RetrofitHelper> retrofitHelperProvider) {
    this.retrofitHelperProvider = retrofitHelperProvider;
  }

  @Override
  public HotPresenter get() {
    return provideInstance(retrofitHelperProvider);
  }

  public static HotPresenter provideInstance(Provider<RetrofitHelper> retrofitHelperProvider) {
    return new HotPresenter(retrofitHelperProvider.get());
  }

  public static HotPresenter_Factory create(Provider<RetrofitHelper> retrofitHelperProvider) {
    return new HotPresenter_Factory(retrofitHelperProvider);
  }

  public static HotPresenter newHotPresenter(RetrofitHelper retrofitHelper) {
    return new HotPresenter(retrofitHelper);
  }
}
