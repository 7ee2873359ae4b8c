/*
 * Dagger factory that builds LiveStartPresenter from providers of its RetrofitHelper, ObsClient
 * and SharedPreferencesUtil constructor arguments.
 */
package com.evriro.app.presenter.live;

import com.obs.services.ObsClient;
import com.evriro.app.http.RetrofitHelper;
import com.evriro.app.utils.SharedPreferencesUtil;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Holds one provider per constructor argument, in the same order the presenter's constructor takes
 * them.
 */
public final class LiveStartPresenter_Factory implements Factory<LiveStartPresenter> {
  private final Provider<RetrofitHelper> retrofitHelperProvider;
  private final Provider<ObsClient> obsClientProvider;
  private final Provider<SharedPreferencesUtil> sharedPreferencesUtilProvider;

  public LiveStartPresenter_Factory(
      Provider<RetrofitHelper> retrofitHelperProvider,
      Provider<ObsClient> obsClientProvider,
      Provider<SharedPreferencesUtil> sharedPreferencesUtilProvider) {
    this.retrofitHelperProvider = retrofitHelperProvider;
    this.obsClientProvider = obsClientProvider;
    this.sharedPreferencesUtilProvider = sharedPreferencesUtilProvider;
  }

  /**
   * Resolves all three providers on every call, so each get returns a new presenter unless the
   * providers are scoped.
   */
  @Override
  public LiveStartPresenter get() {
    return provideInstance(
        retrofitHelperProvider, obsClientProvider, sharedPreferencesUtilProvider);
  }

  /**
   * Calls the providers in constructor order, Retrofit helper, then OBS client, then preferences,
   * and passes the results straight to the constructor.
   */
  public static LiveStartPresenter provideInstance(
      Provider<RetrofitHelper> retrofitHelperProvider,
      Provider<ObsClient> obsClientProvider,
      Provider<SharedPreferencesUtil> sharedPreferencesUtilProvider) {
    return new LiveStartPresenter(
        retrofitHelperProvider.get(), obsClientProvider.get(), sharedPreferencesUtilProvider.get());
  }

  /**
   * Stores the providers without calling them, so no dependency is created until get is called.
   */
  public static LiveStartPresenter_Factory create(
      Provider<RetrofitHelper> retrofitHelperProvider,
      Provider<ObsClient> obsClientProvider,
      Provider<SharedPreferencesUtil> sharedPreferencesUtilProvider) {
    return new LiveStartPresenter_Factory(
        retrofitHelperProvider, obsClientProvider, sharedPreferencesUtilProvider);
  }

  /**
   * Builds the presenter directly from ready instances and skips the providers entirely.
   */
  public static LiveStartPresenter newLiveStartPresenter(
      RetrofitHelper retrofitHelper, ObsClient obsClient, SharedPreferencesUtil sharedPreferencesUtil) {
    return new LiveStartPresenter(retrofitHelper, obsClient, sharedPreferencesUtil);
  }
}
