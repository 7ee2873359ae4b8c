/*
 * Supplies LiveRechargePresenter instances for Dagger from two Providers, one for RetrofitHelper
 * and one for SharedPreferencesUtil. get() asks both providers for a value on every call and
 * builds a fresh presenter. create() wraps the providers in a new factory, and
 * newLiveRechargePresenter() builds a presenter from instances already in hand.
 */
package com.evriro.app.presenter.live;

import com.evriro.app.http.RetrofitHelper;
import com.evriro.app.utils.SharedPreferencesUtil;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LiveRechargePresenter_Factory implements Factory<LiveRechargePresenter> {
  private final Provider<RetrofitHelper> retrofitHelperProvider;

  private final Provider<SharedPreferencesUtil> sharedPreferencesUtilProvider;

  public LiveRechargePresenter_Factory(
      Provider<RetrofitHelper> retrofitHelperProvider,
      Provider<SharedPreferencesUtil> sharedPreferencesUtilProvider) {
    this.retrofitHelperProvider = retrofitHelperProvider;
    this.sharedPreferencesUtilProvider = sharedPreferencesUtilProvider;
  }

  @Override
  public LiveRechargePresenter get() {
    return provideInstance(retrofitHelperProvider, sharedPreferencesUtilProvider);
  }

  public static LiveRechargePresenter provideInstance(
      Provider<RetrofitHelper> retrofitHelperProvider,
      Provider<SharedPreferencesUtil> sharedPreferencesUtilProvider) {
    // Argument order must match the constructor: RetrofitHelper first, then SharedPreferencesUtil.
    return new LiveRechargePresenter(
        retrofitHelperProvider.get(), sharedPreferencesUtilProvider.get());
  }

  public static LiveRechargePresenter_Factory create(
      Provider<RetrofitHelper> retrofitHelperProvider,
      Provider<SharedPreferencesUtil> sharedPreferencesUtilProvider) {
    return new LiveRechargePresenter_Factory(retrofitHelperProvider, sharedPreferencesUtilProvider);
  }

  /**
   * Used when the dependencies are already resolved, with no Provider involved.
   */
  public static LiveRechargePresenter newLiveRechargePresenter(
      RetrofitHelper retrofitHelper, SharedPreferencesUtil sharedPreferencesUtil) {
    return new LiveRechargePresenter(retrofitHelper, sharedPreferencesUtil);
  }
}
