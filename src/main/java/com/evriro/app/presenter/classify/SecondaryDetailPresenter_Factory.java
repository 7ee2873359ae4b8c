/*
 * Dagger factory for SecondaryDetailPresenter. get() takes a RetrofitHelper from the provider and
 * builds a new presenter each time; nothing is cached here.
 */
package com.evriro.app.presenter.classify;

import com.evriro.app.http.RetrofitHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SecondaryDetailPresenter_Factory implements Factory<SecondaryDetailPresenter> {
  private final Provider<RetrofitHelper> retrofitHelperProvider;

  public SecondaryDetailPresenter_Factory(Provider<RetrofitHelper> retrofitHelperProvider) {
    this.retrofitHelperProvider = retrofitHelperProvider;
  }

  @Override
  public SecondaryDetailPresenter get() {
    return provideInstance(retrofitHelperProvider);
  }

  /**
   * Shared construction path for get(). It resolves the provider once per presenter.
   */
  public static SecondaryDetailPresenter provideInstance(
      Provider<RetrofitHelper> retrofitHelperProvider) {
    return new SecondaryDetailPresenter(retrofitHelperProvider.get());
  }

  public static SecondaryDetailPresenter_Factory create(
      Provider<RetrofitHelper> retrofitHelperProvider) {
    return new SecondaryDetailPresenter_Factory(retrofitHelperProvider);
  }

  /**
   * Builds a presenter directly from a RetrofitHelper without a provider.
   */
  public static SecondaryDetailPresenter newSecondaryDetailPresenter(
      RetrofitHelper retrofitHelper) {
    return new SecondaryDetailPresenter(retrofitHelper);
  }
}
