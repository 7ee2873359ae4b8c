/*
 * Builds DrawPresenter instances. get and provideInstance read a RetrofitHelper from the provider
 * and construct a new presenter on every call. create wraps the provider, and newDrawPresenter
 * builds a presenter from a helper passed in directly.
 */
package com.evriro.app.presenter.common;

import com.evriro.app.http.RetrofitHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DrawPresenter_Factory implements Factory<DrawPresenter> {
  private final Provider<RetrofitHelper> retrofitHelperProvider;

  public DrawPresenter_Factory(Provider<RetrofitHelper> retrofitHelperProvider) {
    this.retrofitHelperProvider = retrofitHelperProvider;
  }

  @Override
  public DrawPresenter get() {
    return provideInstance(retrofitHelperProvider);
  }

  public static DrawPresenter provideInstance(Provider<RetrofitHelper> retrofitHelperProvider) {
    return new DrawPresenter(retrofitHelperProvider.get());
  }

  /**
   * Only stores the provider; nothing is built until get is called.
   */
  public static DrawPresenter_Factory create(Provider<RetrofitHelper> retrofitHelperProvider) {
    return new DrawPresenter_Factory(retrofitHelperProvider);
  }

  public static DrawPresenter newDrawPresenter(RetrofitHelper retrofitHelper) {
    return new DrawPresenter(retrofitHelper);
  }
}
