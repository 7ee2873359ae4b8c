/*
 * Builds AtUserPresenter instances. get and provideInstance read one RetrofitHelper and one
 * SharedPreferencesUtil from their providers on every call and pass both to a new presenter.
 * create wraps the two providers in a factory, and newAtUserPresenter builds a presenter from
 * instances the caller already holds.
 */
package com.evriro.app.presenter.common;

import com.evriro.app.http.RetrofitHelper;
import com.evriro.app.utils.SharedPreferencesUtil;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AtUserPresenter_Factory implements Factory<AtUserPresenter> {
  private final Provider<RetrofitHelper> retrofitHelperProvider;

  private final Provider<SharedPreferencesUtil> sharedPreferencesUtilProvider;

  public AtUserPresenter_Factory(
      Provider<RetrofitHelper> retrofitHelperProvider,
      Provider<SharedPreferencesUtil> sharedPreferencesUtilProvider) {
    this.retrofitHelperProvider = retrofitHelperProvider;
    this.sharedPreferencesUtilProvider = sharedPreferencesUtilProvider;
  }

  @Override
  public AtUserPresenter get() {
    return provideInstance(retrofitHelperProvider, sharedPreferencesUtilProvider);
  }

  /**
   * Providers are read in constructor order, helper first, and each call yields a new presenter.
   */
  public static AtUserPresenter provideInstance(
      Provider<RetrofitHelper> retrofitHelperProvider,
      Provider<SharedPreferencesUtil> sharedPreferencesUtilProvider) {
    return new AtUserPresenter(retrofitHelperProvider.get(), sharedPreferencesUtilProvider.get());
  }

  public static AtUserPresenter_Factory create(
      Provider<RetrofitHelper> retrofitHelperProvider,
      Provider<SharedPreferencesUtil> sharedPreferencesUtilProvider) {
    return new AtUserPresenter_Factory(retrofitHelperProvider, sharedPreferencesUtilProvider);
  }

  public static AtUserPresenter newAtUserPresenter(RetrofitHelper retrofitHelper,
      SharedPreferencesUtil sharedPreferencesUtil) {
    return new AtUserPresenter(retrofitHelper, sharedPreferencesUtil);
  }
}
