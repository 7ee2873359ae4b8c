/*
 * Builds DrawDetailPresenter instances. get delegates to provideInstance, which reads a
 * RetrofitHelper from the provider on each call and constructs a new presenter. create wraps a
 * provider, and newDrawDetailPresenter takes a helper directly.
 */
package com.evriro.app.presenter.common;

import com.evriro.app.http.RetrofitHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DrawDetailPresenter_Factory implements Factory<DrawDetailPresenter> {
  private final Provider<RetrofitHelper> retrofitHelperProvider;

  public DrawDetailPresenter_Factory(Provider<RetrofitHelper> retrofitHelperProvider) {
    this.retrofitHelperProvider = retrofitHelperProvider;
  }

  @Override
  public DrawDetailPresenter get() {
    return provideInstance(retrofitHelperProvider);
  }

  public static DrawDetailPresenter provideInstance(
      Provider<RetrofitHelper> retrofitHelperProvider) {
    return new DrawDetailPresenter(retrofitHelperProvider.get());
  }

  /**
   * Only stores the provider in a new factory; no presenter is built until get is called.
   */
  public static DrawDetailPresenter_Factory create(
      Provider<RetrofitHelper> retrofitHelperProvider) {
    return new DrawDetailPresenter_Factory(retrofitHelperProvider);
  }

  public static DrawDetailPresenter newDrawDetailPresenter(RetrofitHelper retrofitHelper) {
    return new DrawDetailPresenter(retrofitHelper);
  }
}
