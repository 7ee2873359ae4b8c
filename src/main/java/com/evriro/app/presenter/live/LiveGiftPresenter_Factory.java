/*
 * Dagger Factory for LiveGiftPresenter. It holds three providers, one each for the RetrofitHelper,
 * RealmHelper and SharedPreferencesUtil that the constructor takes. get() resolves all three
 * through provideInstance and builds a new presenter on each call. create() only wraps the
 * providers, and newLiveGiftPresenter builds a presenter from instances already in hand.
 */
package com.evriro.app.presenter.live;

import com.evriro.app.http.RetrofitHelper;
import com.evriro.app.model.db.RealmHelper;
import com.evriro.app.utils.SharedPreferencesUtil;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LiveGiftPresenter_Factory implements Factory<LiveGiftPresenter> {
  /**
   * The factory keeps providers rather than values, so each get() asks them again.
   */
  private final Provider<RetrofitHelper> retrofitHelperProvider;

  private final Provider<RealmHelper> realmHelperProvider;

  private final Provider<SharedPreferencesUtil> sharedPreferencesUtilProvider;

  public LiveGiftPresenter_Factory(
      Provider<RetrofitHelper> retrofitHelperProvider,
      Provider<RealmHelper> realmHelperProvider,
      Provider<SharedPreferencesUtil> sharedPreferencesUtilProvider) {
    this.retrofitHelperProvider = retrofitHelperProvider;
    this.realmHelperProvider = realmHelperProvider;
    this.sharedPreferencesUtilProvider = sharedPreferencesUtilProvider;
  }

  @Override
  public LiveGiftPresenter get() {
    return provideInstance(
        retrofitHelperProvider, realmHelperProvider, sharedPreferencesUtilProvider);
  }

  public static LiveGiftPresenter provideInstance(
      Provider<RetrofitHelper> retrofitHelperProvider,
      Provider<RealmHelper> realmHelperProvider,
      Provider<SharedPreferencesUtil> sharedPreferencesUtilProvider) {
    // Each provider is queried once per build, in the constructor's parameter order.
    return new LiveGiftPresenter(
        retrofitHelperProvider.get(), realmHelperProvider.get(), sharedPreferencesUtilProvider.get());
  }

  public static LiveGiftPresenter_Factory create(
      Provider<RetrofitHelper> retrofitHelperProvider,
      Provider<RealmHelper> realmHelperProvider,
      Provider<SharedPreferencesUtil> sharedPreferencesUtilProvider) {
    // No provider is called here; resolution waits until get().
    return new LiveGiftPresenter_Factory(
        retrofitHelperProvider, realmHelperProvider, sharedPreferencesUtilProvider);
  }

  public static LiveGiftPresenter newLiveGiftPresenter(
      RetrofitHelper retrofitHelper, RealmHelper realmHelper,
      SharedPreferencesUtil sharedPreferencesUtil) {
    return new LiveGiftPresenter(retrofitHelper, realmHelper, sharedPreferencesUtil);
  }
}
