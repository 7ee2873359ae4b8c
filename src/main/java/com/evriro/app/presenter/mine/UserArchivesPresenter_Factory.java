/*
 * Builds UserArchivesPresenter instances for dependency injection from Providers of
 * RetrofitHelper, SharedPreferencesUtil and ObsClient.
 */
package com.evriro.app.presenter.mine;

import com.obs.services.ObsClient;
import com.evriro.app.http.RetrofitHelper;
import com.evriro.app.utils.SharedPreferencesUtil;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserArchivesPresenter_Factory implements Factory<UserArchivesPresenter> {
  /**
   * One provider per constructor parameter, each held unchanged for the factory's lifetime.
   */
  private final Provider<RetrofitHelper> retrofitHelperProvider;

  private final Provider<SharedPreferencesUtil> sharedPreferencesUtilProvider;

  private final Provider<ObsClient> obsClientProvider;

  public UserArchivesPresenter_Factory(Provider<RetrofitHelper> retrofitHelperProvider,
      Provider<SharedPreferencesUtil> sharedPreferencesUtilProvider,
      Provider<ObsClient> obsClientProvider) {
    this.retrofitHelperProvider = retrofitHelperProvider;
    this.sharedPreferencesUtilProvider = sharedPreferencesUtilProvider;
    this.obsClientProvider = obsClientProvider;
  }

  @Override
  public UserArchivesPresenter get() {
    // Delegates to provideInstance, so each get() asks all three providers again and constructs a
    // new presenter.
    return provideInstance(retrofitHelperProvider, sharedPreferencesUtilProvider, obsClientProvider);
  }

  public static UserArchivesPresenter provideInstance(
      Provider<RetrofitHelper> retrofitHelperProvider,
      Provider<SharedPreferencesUtil> sharedPreferencesUtilProvider,
      Provider<ObsClient> obsClientProvider) {
    // Providers are called in constructor order: helper, preferences, then client.
    return new UserArchivesPresenter(retrofitHelperProvider.get(), sharedPreferencesUtilProvider.get(), obsClientProvider.get());
  }

  /**
   * Only stores the providers; none is called until get() runs.
   */
  public static UserArchivesPresenter_Factory create(
      Provider<RetrofitHelper> retrofitHelperProvider,
      Provider<SharedPreferencesUtil> sharedPreferencesUtilProvider,
      Provider<ObsClient> obsClientProvider) {
    return new UserArchivesPresenter_Factory(retrofitHelperProvider, sharedPreferencesUtilProvider, obsClientProvider);
  }

  /**
   * Constructs a presenter from dependencies the caller already holds, without touching any
   * provider.
   */
  public static UserArchivesPresenter newUserArchivesPresenter(RetrofitHelper retrofitHelper,
      SharedPreferencesUtil sharedPreferencesUtil, ObsClient obsClient) {
    return new UserArchivesPresenter(retrofitHelper, sharedPreferencesUtil, obsClient);
  }
}
