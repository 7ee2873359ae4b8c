/*
 * Creates UpImagePresenter instances from providers of RetrofitHelper and ObsClient. get calls
 * provideInstance, which asks each provider for a value at that moment and passes both to the
 * constructor, so every get builds a new presenter. create wraps the two providers in a new
 * factory, and newUpImagePresenter skips the providers and takes the two values directly.
 */
package com.evriro.app.presenter.community;

import com.obs.services.ObsClient;
import com.evriro.app.http.RetrofitHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UpImagePresenter_Factory implements Factory<UpImagePresenter> {
  private final Provider<RetrofitHelper> retrofitHelperProvider;
  private final Provider<ObsClient> obsClientProvider;

  public UpImagePresenter_Factory(
      Provider<RetrofitHelper> retrofitHelperProvider, Provider<ObsClient> obsClientProvider) {
    this.retrofitHelperProvider = retrofitHelperProvider;
    this.obsClientProvider = obsClientProvider;
  }

  @Override
  public UpImagePresenter get() {
    return provideInstance(retrofitHelperProvider, obsClientProvider);
  }

  public static UpImagePresenter provideInstance(
      Provider<RetrofitHelper> retrofitHelperProvider, Provider<ObsClient> obsClientProvider) {
    return new UpImagePresenter(retrofitHelperProvider.get(), obsClientProvider.get());
  }

  public static UpImagePresenter_Factory create(
      Provider<RetrofitHelper> retrofitHelperProvider, Provider<ObsClient> obsClientProvider) {
    return new UpImagePresenter_Factory(retrofitHelperProvider, obsClientProvider);
  }

  public static UpImagePresenter newUpImagePresenter(
      RetrofitHelper retrofitHelper, ObsClient obsClient) {
    return new UpImagePresenter(retrofitHelper, obsClient);
  }
}
