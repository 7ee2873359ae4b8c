/*
 * Dagger factory that builds LiveRoomRYPresenter from providers of its SharedPreferencesUtil and
 * RetrofitHelper constructor arguments.
 */
package com.evriro.app.presenter.live;

import com.evriro.app.http.RetrofitHelper;
import com.evriro.app.utils.SharedPreferencesUtil;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LiveRoomRYPresenter_Factory implements Factory<LiveRoomRYPresenter> {
  private final Provider<SharedPreferencesUtil> sharedPreferencesUtilProvider;
  private final Provider<RetrofitHelper> retrofitHelperProvider;

  public LiveRoomRYPresenter_Factory(
      Provider<SharedPreferencesUtil> sharedPreferencesUtilProvider,
      Provider<RetrofitHelper> retrofitHelperProvider) {
    this.sharedPreferencesUtilProvider = sharedPreferencesUtilProvider;
    this.retrofitHelperProvider = retrofitHelperProvider;
  }

  /**
   * Resolves both providers again on every call, so each get returns a new presenter, unless the
   * providers are scoped.
   */
  @Override
  public LiveRoomRYPresenter get() {
    return provideInstance(sharedPreferencesUtilProvider, retrofitHelperProvider);
  }

  /**
   * Calls the providers in constructor-argument order, preferences first and then the Retrofit
   * helper.
   */
  public static LiveRoomRYPresenter provideInstance(
      Provider<SharedPreferencesUtil> sharedPreferencesUtilProvider,
      Provider<RetrofitHelper> retrofitHelperProvider) {
    return new LiveRoomRYPresenter(
        sharedPreferencesUtilProvider.get(), retrofitHelperProvider.get());
  }

  /**
   * Stores the providers without calling them, so nothing is resolved until get is called.
   */
  public static LiveRoomRYPresenter_Factory create(
      Provider<SharedPreferencesUtil> sharedPreferencesUtilProvider,
      Provider<RetrofitHelper> retrofitHelperProvider) {
    return new LiveRoomRYPresenter_Factory(sharedPreferencesUtilProvider, retrofitHelperProvider);
  }

  /**
   * Builds the presenter directly from ready instances and bypasses the providers.
   */
  public static LiveRoomRYPresenter newLiveRoomRYPresenter(
      SharedPreferencesUtil sharedPreferencesUtil, RetrofitHelper retrofitHelper) {
    return new LiveRoomRYPresenter(sharedPreferencesUtil, retrofitHelper);
  }
}
