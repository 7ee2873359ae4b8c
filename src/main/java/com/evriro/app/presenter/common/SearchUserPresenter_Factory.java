/*
 * Supplies SearchUserPresenter instances to dependency injection through Dagger's Factory
 * interface. get pulls a RetrofitHelper and a SharedPreferencesUtil from their providers on each
 * call and builds a new presenter, so nothing is cached. create wraps the providers, and
 * newSearchUserPresenter builds directly from objects already in hand.
 */
package com.evriro.app.presenter.common;

import com.evriro.app.http.RetrofitHelper;
import com.evriro.app.utils.SharedPreferencesUtil;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchUserPresenter_Factory implements Factory<SearchUserPresenter> {
  private final Provider<RetrofitHelper> retrofitHelperProvider;

  private final Provider<SharedPreferencesUtil> sharedPreferencesUtilProvider;

  public SearchUserPresenter_Factory(
      Provider<RetrofitHelper> retrofitHelperProvider,
      Provider<SharedPreferencesUtil> sharedPreferencesUtilProvider) {
    this.retrofitHelperProvider = retrofitHelperProvider;
    this.sharedPreferencesUtilProvider = sharedPreferencesUtilProvider;
  }

  @Override
  public SearchUserPresenter get() {
    // Delegates to provideInstance, so both ways of building through providers share one
    // construction path.
    return provideInstance(retrofitHelperProvider, sharedPreferencesUtilProvider);
  }

  public static SearchUserPresenter provideInstance(
      Provider<RetrofitHelper> retrofitHelperProvider,
      Provider<SharedPreferencesUtil> sharedPreferencesUtilProvider) {
    return new SearchUserPresenter(
        retrofitHelperProvider.get(), sharedPreferencesUtilProvider.get());
  }

  public static SearchUserPresenter_Factory create(
      Provider<RetrofitHelper> retrofitHelperProvider,
      Provider<SharedPreferencesUtil> sharedPreferencesUtilProvider) {
    return new SearchUserPresenter_Factory(retrofitHelperProvider, sharedPreferencesUtilProvider);
  }

  /**
   * Bypasses providers entirely; the caller is responsible for supplying both helpers.
   */
  public static SearchUserPresenter newSearchUserPresenter(
      RetrofitHelper retrofitHelper, SharedPreferencesUtil sharedPreferencesUtil) {
    return new SearchUserPresenter(retrofitHelper, sharedPreferencesUtil);
  }
}
