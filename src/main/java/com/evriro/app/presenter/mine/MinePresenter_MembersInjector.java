/*
 * Fills MinePresenter's injected fields on an instance that has already been built. injectMembers
 * reads one value from each stored provider and assigns it through the two static setters, which
 * MinePresenter_Factory also calls directly during construction.
 */
package com.evriro.app.presenter.mine;

import com.evriro.app.model.db.RealmHelper;
import com.evriro.app.utils.SharedPreferencesUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MinePresenter_MembersInjector implements MembersInjector<MinePresenter> {
  private final Provider<SharedPreferencesUtil> sharedPreferencesUtilProvider;

  private final Provider<RealmHelper> realmHelperProvider;

  public MinePresenter_MembersInjector(
      Provider<SharedPreferencesUtil> sharedPreferencesUtilProvider,
      Provider<RealmHelper> realmHelperProvider) {
    this.sharedPreferencesUtilProvider = sharedPreferencesUtilProvider;
    this.realmHelperProvider = realmHelperProvider;
  }

  public static MembersInjector<MinePresenter> create(
      Provider<SharedPreferencesUtil> sharedPreferencesUtilProvider,
      Provider<RealmHelper> realmHelperProvider) {
    return new MinePresenter_MembersInjector(sharedPreferencesUtilProvider, realmHelperProvider);
  }

  /**
   * Overwrites both fields on every call, so running it twice replaces the earlier values with
   * fresh provider results.
   */
  @Override
  public void injectMembers(MinePresenter instance) {
    injectSharedPreferencesUtil(instance, sharedPreferencesUtilProvider.get());
    injectRealmHelper(instance, realmHelperProvider.get());
  }

  public static void injectSharedPreferencesUtil(MinePresenter instance,
      SharedPreferencesUtil sharedPreferencesUtil) {
    // Direct assignment works because both classes share a package and the field is
    // package-private.
    instance.sharedPreferencesUtil = sharedPreferencesUtil;
  }

  public static void injectRealmHelper(MinePresenter instance, RealmHelper realmHelper) {
    instance.realmHelper = realmHelper;
  }
}
