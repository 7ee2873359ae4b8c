/*
 * Builds DrawGoodsPresenter instances. get and provideInstance take a RetrofitHelper from the
 * provider and construct a new presenter on each call. create wraps the provider, and
 * newDrawGoodsPresenter builds a presenter from a helper already in hand.
 */
package com.evriro.app.presenter.common;

import com.evriro.app.http.RetrofitHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DrawGoodsPresenter_Factory implements Factory<DrawGoodsPresenter> {
  private final Provider<RetrofitHelper> retrofitHelperProvider;

  public DrawGoodsPresenter_Factory(Provider<RetrofitHelper> retrofitHelperProvider) {
    this.retrofitHelperProvider = retrofitHelperProvider;
  }

  @Override
  public DrawGoodsPresenter get() {
    return provideInstance(retrofitHelperProvider);
  }

  public static DrawGoodsPresenter provideInstance(
      Provider<RetrofitHelper> retrofitHelperProvider) {
    return new DrawGoodsPresenter(retrofitHelperProvider.get());
  }

  public static DrawGoodsPresenter_Factory create(
      Provider<RetrofitHelper> retrofitHelperProvider) {
    return new DrawGoodsPresenter_Factory(retrofitHelperProvider);
  }

  /**
   * Skips the provider, so the caller decides which helper the presenter uses.
   */
  public static DrawGoodsPresenter newDrawGoodsPresenter(RetrofitHelper retrofitHelper) {
    return new DrawGoodsPresenter(retrofitHelper);
  }
}
