/*
 * Dagger factory for LiveRoomPresenter. It holds providers for the two constructor dependencies.
 * Each get pulls a value from both providers and calls the constructor, so every call returns a
 * new presenter. The static helpers build either the factory or a presenter without needing a
 * factory instance.
 */
package com.evriro.app.presenter.live;

import com.evriro.app.http.RetrofitHelper;
import com.evriro.app.utils.SharedPreferencesUtil;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LiveRoomPresenter_Factory implements Factory<LiveRoomPresenter> {
  private final Provider<SharedPreferencesUtil> sharedPreferencesUtilProvider;

  private final Provider<RetrofitHelper> retrofitHelperProvider;

  public LiveRoomPresenter_Factory(
      Provider<SharedPreferencesUtil> sharedPreferencesUtilProvider,
      Provider<RetrofitHelper> retrofitHelperProvider) {
    this.sharedPreferencesUtilProvider = sharedPreferencesUtilProvider;
    this.retrofitHelperProvider = retrofitHelperProvider;
  }

  @Override
  public LiveRoomPresenter get() {
    // Nothing is cached here, so any scoping has to come from whatever wraps this factory.
    return provideInstance(sharedPreferencesUtilProvider, retrofitHelperProvider);
  }

  public static LiveRoomPresenter provideInstance(
      Provider<SharedPreferencesUtil> sharedPreferencesUtilProvider,
      Provider<RetrofitHelper> retrofitHelperProvider) {
    // The providers are read in constructor order: preferences first, then the HTTP helper.
    return new LiveRoomPresenter(sharedPreferencesUtilProvider.get(), retrofitHelperProvider.get());
  }

  public static LiveRoomPresenter_Factory create(
      Provider<SharedPreferencesUtil> sharedPreferencesUtilProvider,
      Provider<RetrofitHelper> retrofitHelperProvider) {
    return new LiveRoomPresenter_Factory(sharedPreferencesUtilProvider, retrofitHelperProvider);
  }

  public static LiveRoomPresenter newLiveRoomPresenter(
      SharedPreferencesUtil sharedPreferencesUtil, RetrofitHelper retrofitHelper) {
    return new LiveRoomPresenter(sharedPreferencesUtil, retrofitHelper);
  }
}
