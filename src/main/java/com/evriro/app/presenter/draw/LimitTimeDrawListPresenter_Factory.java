/*
 * Creates LimitTimeDrawListPresenter instances from a RetrofitHelper provider. get calls
 * provideInstance, which asks the provider for a value and builds a new presenter on every call.
 * create wraps the provider in a new factory, and newLimitTimeDrawListPresenter takes the
 * RetrofitHelper directly.
 */
package com.evriro.app.presenter.draw;

import com.evriro.app.http.RetrofitHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LimitTimeDrawListPresenter_Factory implements Factory<LimitTimeDrawListPresenter> {
  private final Provider<RetrofitHelper> retrofitHelperProvider;

  public LimitTimeDrawListPresenter_Factory(Provider<RetrofitHelper> retrofitHelperProvider) {
    this.retrofitHelperProvider = retrofitHelperProvider;
  }

  @Override
  public LimitTimeDrawListPresenter get() {
    return provideInstance(retrofitHelperProvider);
  }

  public static LimitTimeDrawListPresenter provideInstance(
      Provider<RetrofitHelper> retrofitHelperProvider) {
    return new LimitTimeDrawListPresenter(retrofitHelperProvider.get());
  }

  public static LimitTimeDrawListPresenter_Factory create(
      Provider<RetrofitHelper> retrofitHelperProvider) {
    return new LimitTimeDrawListPresenter_Factory(retrofitHelperProvider);
  }

  public static LimitTimeDrawListPresenter newLimitTimeDrawListPresenter(
      RetrofitHelper retrofitHelper) {
    return new LimitTimeDrawListPresenter(retrofitHelper);
  }
}
