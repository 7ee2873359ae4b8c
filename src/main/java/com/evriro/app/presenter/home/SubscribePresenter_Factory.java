/*
 * Creates SubscribePresenter objects for Dagger from two providers, one for RetrofitHelper and one
 * for SharedPreferencesUtil. The factory instance keeps both and, on each get, takes one value
 * from each and passes them to the constructor. The static methods build the same presenter from
 * providers or from ready values without a factory instance.
 */
package com.evriro.app.presenter.home;

import com.evriro.app.http.RetrofitHelper;
import com.evriro.app.utils.SharedPreferencesUtil;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SubscribePresenter_Factory implements Factory<SubscribePresenter> {
  private final Provider<RetrofitHelper> retrofitHelperProvider;

  private final Provider<SharedPreferencesUtil> sharedPreferencesUtilProvider;

  public SubscribePresenter_Factory(
      Provider<RetrofitHelper> retrofitHelperProvider,
      Provider<SharedPreferencesUtil> sharedPreferencesUtilProvider) {
    this.retrofitHelperProvider = retrofitHelperProvider;
    this.sharedPreferencesUtilProvider = sharedPreferencesUtilProvider;
  }

  @Override
  public SubscribePresenter get() {
    // Each call goes through provideInstance, so both providers are asked again and a new
    // presenter is returned.
    return provideInstance(retrofitHelperProvider, sharedPreferencesUtilProvider);
  }

  public static SubscribePresenter provideInstance(
      Provider<RetrofitHelper> retrofitHelperProvider,
      Provider<SharedPreferencesUtil> sharedPreferencesUtilProvider) {
    // Values are taken in constructor order, helper first and then preferences.
    return new SubscribePresenter(retrofitHelperProvider.get(), sharedPreferencesUtilProvider.get());
  }

  public static SubscribePresenter_Factory create(
      Provider<RetrofitHelper> retrofitHelperProvider,
      Provider<SharedPreferencesUtil> sharedPreferencesUtilProvider) {
    return new SubscribePresenter_Factory(retrofitHelperProvider, sharedPreferencesUtilProvider);
  }

  /**
   * Builds a presenter from ready dependencies without going through any provider.
   */
  public static SubscribePresenter newSubscribePresenter(
      RetrofitHelper retrofitHelper, SharedPreferencesUtil sharedPreferencesUtil) {
    return new SubscribePresenter(retrofitHelper, sharedPreferencesUtil);
  }
}
