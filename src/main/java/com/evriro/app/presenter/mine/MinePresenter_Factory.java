/*
 * Supplies MinePresenter instances to Dagger in two stages. First the constructor receives the
 * RetrofitHelper. Then the SharedPreferencesUtil and RealmHelper fields are assigned through
 * MinePresenter_MembersInjector's static setters. get() repeats both stages on every call, so each
 * presenter is new and has all three dependencies set.
 */
package com.evriro.app.presenter.mine;

import com.evriro.app.http.RetrofitHelper;
import com.evriro.app.model.db.RealmHelper;
import com.evriro.app.utils.SharedPreferencesUtil;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MinePresenter_Factory implements Factory<MinePresenter> {
  private final Provider<RetrofitHelper> retrofitHelperProvider;

  private final Provider<SharedPreferencesUtil> sharedPreferencesUtilProvider;

  private final Provider<RealmHelper> realmHelperProvider;

  public MinePresenter_Factory(
      Provider<RetrofitHelper> retrofitHelperProvider,
      Provider<SharedPreferencesUtil> sharedPreferencesUtilProvider,
      Provider<RealmHelper> realmHelperProvider) {
    this.retrofitHelperProvider = retrofitHelperProvider;
    this.sharedPreferencesUtilProvider = sharedPreferencesUtilProvider;
    this.realmHelperProvider = realmHelperProvider;
  }

  @Override
  public MinePresenter get() {
    return provideInstance(retrofitHelperProvider, sharedPreferencesUtilProvider, realmHelperProvider);
  }

  public static MinePresenter provideInstance(
      Provider<RetrofitHelper> retrofitHelperProvider,
      Provider<SharedPreferencesUtil> sharedPreferencesUtilProvider,
      Provider<RealmHelper> realmHelperProvider) {
    // The fields are set only after the constructor returns. The constructor itself therefore
    // cannot use sharedPreferencesUtil or realmHelper, because both are still null at that point.
    MinePresenter instance = new MinePresenter(retrofitHelperProvider.get());
    MinePresenter_MembersInjector.injectSharedPreferencesUtil(instance, sharedPreferencesUtilProvider.get());
    MinePresenter_MembersInjector.injectRealmHelper(instance, realmHelperProvider.get());
    return instance;
  }

  public static MinePresenter_Factory create(
      Provider<RetrofitHelper> retrofitHelperProvider,
      Provider<SharedPreferencesUtil> sharedPreferencesUtilProvider,
      Provider<RealmHelper> realmHelperProvider) {
    return new MinePresenter_Factory(retrofitHelperProvider, sharedPreferencesUtilProvider, realmHelperProvider);
  }

  /**
   * Runs only the constructor. A presenter made here keeps null sharedPreferencesUtil and
   * realmHelper until something injects them.
   */
  public static MinePresenter newMinePresenter(RetrofitHelper retrofitHelper) {
    return new MinePresenter(retrofitHelper);
  }
}
