/*
 * Creates LimitTimeDrawPresenter instances from a RetrofitHelper provider. get calls
 * provideInstance, which asks the provider for a value and builds a new presenter on every call.
 * create wraps the provider in a new factory, and newLimitTimeDrawPresenter takes the
 * RetrofitHelper directly.
 */
package com.evriro.app.presenter.draw;

import com.evriro.app.http.RetrofitHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LimitTimeDrawPresenter_Factory implements Factory<LimitTimeDrawPresenter> {
  private final Provider<RetrofitHelper> retrofitHelperProvider;

  public LimitTimeDrawPresenter_Factory(Provider<RetrofitHelper> retrofitHelperProvider) {
    this.retrofitHelperProvider = retrofitHelperProvider;
  }

  @Override
  public LimitTimeDrawPresenter get() {
    return provideInstance(retrofitHelperProvider);
  }

  public static LimitTimeDrawPresenter provideInstance(
      Provider<RetrofitHelper> retrofitHelperProvider) {
    return new LimitTimeDrawPresenter(retrofitHelperProvider.get());
  }

  public static LimitTimeDrawPresenter_Factory create(
      Provider<RetrofitHelper> retrofitHelperProvider) {
    return new LimitTimeDrawPresenter_Factory(retrofitHelperProvider);
  }

  public static LimitTimeDrawPresenter newLimitTimeDrawPresenter(
      RetrofitHelper retrofitHelper) {
    return new LimitTimeDrawPresenter(retrofitHelper);
  }
}
