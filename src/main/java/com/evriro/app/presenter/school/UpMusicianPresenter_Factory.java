/*
 * Dagger factory that builds UpMusicianPresenter from providers of RetrofitHelper and ObsClient.
 */
package com.evriro.app.presenter.school;

import com.obs.services.ObsClient;
import com.evriro.app.http.RetrofitHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UpMusicianPresenter_Factory implements Factory<UpMusicianPresenter> {
  private final Provider<RetrofitHelper> retrofitHelperProvider;

  private final Provider<ObsClient> obsClientProvider;

  public UpMusicianPresenter_Factory(
      Provider<RetrofitHelper> retrofitHelperProvider, Provider<ObsClient> obsClientProvider) {
    this.retrofitHelperProvider = retrofitHelperProvider;
    this.obsClientProvider = obsClientProvider;
  }

  @Override
  public UpMusicianPresenter get() {
    // Each get() call builds a new presenter and pulls the current values from both providers.
    return provideInstance(retrofitHelperProvider, obsClientProvider);
  }

  public static UpMusicianPresenter provideInstance(
      Provider<RetrofitHelper> retrofitHelperProvider, Provider<ObsClient> obsClientProvider) {
    return new UpMusicianPresenter(retrofitHelperProvider.get(), obsClientProvider.get());
  }

  public static UpMusicianPresenter_Factory create(
      Provider<RetrofitHelper> retrofitHelperProvider, Provider<ObsClient> obsClientProvider) {
    // Wraps the two providers so that Dagger can call get() later.
    return new UpMusicianPresenter_Factory(retrofitHelperProvider, obsClientProvider);
  }

  public static UpMusicianPresenter newUpMusicianPresenter(RetrofitHelper retrofitHelper,
      ObsClient obsClient) {
    // Builds a presenter directly from instances that are already resolved, without going through
    // providers.
    return new UpMusicianPresenter(retrofitHelper, obsClient);
  }
}
