/*
 * Dagger Factory for MinePresenterV5, built from a RetrofitHelper provider and a
 * SharedPreferencesUtil provider. get delegates to provideInstance, which reads both providers and
 * returns a new presenter on every call. create builds the factory from providers, and
 * newMinePresenterV5 constructs the presenter directly from instances.
 */
package com.evriro.app.presenter.userCneter;

import com.evriro.app.http.RetrofitHelper;
import com.evriro.app.utils.SharedPreferencesUtil;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MinePresenterV5_Factory implements Factory<MinePresenterV5> {
  private final Provider<RetrofitHelper> retrofitHelperProvider;

  private final Provider<SharedPreferencesUtil> sharedPreferencesUtilProvider;

  public MinePresenterV5_Factory(
      Provider<RetrofitHelper> retrofitHelperProvider,
      Provider<SharedPreferencesUtil> sharedPreferencesUtilProvider) {
    this.retrofitHelperProvider = retrofitHelperProvider;
    this.sharedPreferencesUtilProvider = sharedPreferencesUtilProvider;
  }

  @Override
  public MinePresenterV5 get() {
    return provideInstance(retrofitHelperProvider, sharedPreferencesUtilProvider);
  }

  public static MinePresenterV5 provideInstance(
      Provider<RetrofitHelper> retrofitHelperProvider,
      Provider<SharedPreferencesUtil> sharedPreferencesUtilProvider) {
    // Arguments follow the MinePresenterV5 constructor order: helper first, then preferences.
    return new MinePresenterV5(retrofitHelperProvider.get(), sharedPreferencesUtilProvider.get());
  }

  public static MinePresenterV5_Factory create(
      Provider<RetrofitHelper> retrofitHelperProvider,
      Provider<SharedPreferencesUtil> sharedPreferencesUtilProvider) {
    return new MinePresenterV5_Factory(retrofitHelperProvider, sharedPreferencesUtilProvider);
  }

  public static MinePresenterV5 newMinePresenterV5(
      RetrofitHelper retrofitHelper, SharedPreferencesUtil sharedPreferencesUtil) {
    return new MinePresenterV5(retrofitHelper, sharedPreferencesUtil);
  }
}
