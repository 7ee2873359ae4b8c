/*
 * Dagger factory for BillboardPresenter. Each get() call takes a RetrofitHelper from the provider
 * and builds a new presenter, with no caching in this class.
 */
package com.evriro.app.presenter.classify;

import com.evriro.app.http.RetrofitHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BillboardPresenter_Factory implements Factory<BillboardPresenter> {
  private final Provider<RetrofitHelper> retrofitHelperProvider;

  public BillboardPresenter_Factory(Provider<RetrofitHelper> retrofitHelperProvider) {
    this.retrofitHelperProvider = retrofitHelperProvider;
  }

  @Override
  public BillboardPresenter get() {
    return provideInstance(retrofitHelperProvider);
  }

  /**
   * Static path that resolves the provider once and constructs the presenter, shared by get().
   */
  public static BillboardPresenter provideInstance(
      Provider<RetrofitHelper> retrofitHelperProvider) {
    return new BillboardPresenter(retrofitHelperProvider.get());
  }

  public static BillboardPresenter_Factory create(Provider<RetrofitHelper> retrofitHelperProvider) {
    return new BillboardPresenter_Factory(retrofitHelperProvider);
  }

  /**
   * Builds a presenter directly from an already obtained RetrofitHelper, without a provider.
   */
  public static BillboardPresenter newBillboardPresenter(RetrofitHelper retrofitHelper) {
    return new BillboardPresenter(retrofitHelper);
  }
}
