/*
 * Dagger Factory that builds ArchivesPresenter from three providers: SharedPreferencesUtil,
 * RetrofitHelper and ObsClient. get delegates to provideInstance, which calls each provider's get
 * once and passes the results to the constructor, so each get call yields a new presenter. create
 * wraps the providers in a factory, while newArchivesPresenter skips providers and takes the
 * instances directly.
 */
package com.evriro.app.presenter.userCneter;

import com.obs.services.ObsClient;
import com.evriro.app.http.RetrofitHelper;
import com.evriro.app.utils.SharedPreferencesUtil;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ArchivesPresenter_Factory implements Factory<ArchivesPresenter> {
  private final Provider<SharedPreferencesUtil> sharedPreferencesUtilProvider;

  private final Provider<RetrofitHelper> retrofitHelperProvider;

  private final Provider<ObsClient> obsClientProvider;

  public ArchivesPresenter_Factory(
      Provider<SharedPreferencesUtil> sharedPreferencesUtilProvider,
      Provider<RetrofitHelper> retrofitHelperProvider,
      Provider<ObsClient> obsClientProvider) {
    this.sharedPreferencesUtilProvider = sharedPreferencesUtilProvider;
    this.retrofitHelperProvider = retrofitHelperProvider;
    this.obsClientProvider = obsClientProvider;
  }

  @Override
  public ArchivesPresenter get() {
    // No instance is kept, so repeated calls return separate presenters.
    return provideInstance(sharedPreferencesUtilProvider, retrofitHelperProvider, obsClientProvider);
  }

  public static ArchivesPresenter provideInstance(
      Provider<SharedPreferencesUtil> sharedPreferencesUtilProvider,
      Provider<RetrofitHelper> retrofitHelperProvider,
      Provider<ObsClient> obsClientProvider) {
    // Argument order must match the ArchivesPresenter constructor: preferences, then helper, then
    // OBS client.
    return new ArchivesPresenter(
        sharedPreferencesUtilProvider.get(),
        retrofitHelperProvider.get(),
        obsClientProvider.get());
  }

  public static ArchivesPresenter_Factory create(
      Provider<SharedPreferencesUtil> sharedPreferencesUtilProvider,
      Provider<RetrofitHelper> retrofitHelperProvider,
      Provider<ObsClient> obsClientProvider) {
    return new ArchivesPresenter_Factory(
        sharedPreferencesUtilProvider, retrofitHelperProvider, obsClientProvider);
  }

  public static ArchivesPresenter newArchivesPresenter(
      SharedPreferencesUtil sharedPreferencesUtil,
      RetrofitHelper retrofitHelper,
      ObsClient obsClient) {
    return new ArchivesPresenter(sharedPreferencesUtil, retrofitHelper, obsClient);
  }
}
