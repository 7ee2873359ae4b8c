/*
 * Supplies LiveRoomHXPresenter instances for Dagger. Unlike the recharge factory, the
 * SharedPreferencesUtil provider comes first, matching this presenter's constructor. get()
 * resolves both providers on each call, so every presenter gets whatever instances the providers
 * return at that moment.
 */
package com.evriro.app.presenter.live;

import com.evriro.app.http.RetrofitHelper;
import com.evriro.app.utils.SharedPreferencesUtil;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LiveRoomHXPresenter_Factory implements Factory<LiveRoomHXPresenter> {
  private final Provider<SharedPreferencesUtil> sharedPreferencesUtilProvider;

  private final Provider<RetrofitHelper> retrofitHelperProvider;

  public LiveRoomHXPresenter_Factory(
      Provider<SharedPreferencesUtil> sharedPreferencesUtilProvider,
      Provider<RetrofitHelper> retrofitHelperProvider) {
    this.sharedPreferencesUtilProvider = sharedPreferencesUtilProvider;
    this.retrofitHelperProvider = retrofitHelperProvider;
  }

  @Override
  public LiveRoomHXPresenter get() {
    return provideInstance(sharedPreferencesUtilProvider, retrofitHelperProvider);
  }

  public static LiveRoomHXPresenter provideInstance(
      Provider<SharedPreferencesUtil> sharedPreferencesUtilProvider,
      Provider<RetrofitHelper> retrofitHelperProvider) {
    // Each call builds a new presenter with its own Gson and Handler, and that Handler binds to
    // the looper of the thread making this call.
    return new LiveRoomHXPresenter(
        sharedPreferencesUtilProvider.get(), retrofitHelperProvider.get());
  }

  public static LiveRoomHXPresenter_Factory create(
      Provider<SharedPreferencesUtil> sharedPreferencesUtilProvider,
      Provider<RetrofitHelper> retrofitHelperProvider) {
    return new LiveRoomHXPresenter_Factory(sharedPreferencesUtilProvider, retrofitHelperProvider);
  }

  /**
   * Bypasses the providers and takes ready instances in constructor order.
   */
  public static LiveRoomHXPresenter newLiveRoomHXPresenter(
      SharedPreferencesUtil sharedPreferencesUtil, RetrofitHelper retrofitHelper) {
    return new LiveRoomHXPresenter(sharedPreferencesUtil, retrofitHelper);
  }
}
