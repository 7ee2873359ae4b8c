/*
 * Supplies SearchPresenter instances to dependency injection through Dagger's Factory interface.
 * get resolves both providers on every call and builds a new presenter, so no instance is kept
 * here. create wraps the two providers in a factory, and newSearchPresenter skips providers and
 * takes objects already built.
 */
package com.evriro.app.presenter.common;

import com.evriro.app.http.RetrofitHelper;
import com.evriro.app.utils.SharedPreferencesUtil;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchPresenter_Factory implements Factory<SearchPresenter> {
  private final Provider<RetrofitHelper> retrofitHelperProvider;

  private final Provider<SharedPreferencesUtil> sharedPreferencesUtilProvider;

  public SearchPresenter_Factory(
      Provider<RetrofitHelper> retrofitHelperProvider,
      Provider<SharedPreferencesUtil> sharedPreferencesUtilProvider) {
    this.retrofitHelperProvider = retrofitHelperProvider;
    this.sharedPreferencesUtilProvider = sharedPreferencesUtilProvider;
  }

  @Override
  public SearchPresenter get() {
    // Both providers are read again on each call, so whether presenters share helpers depends on
    // how those providers were bound.
    return provideInstance(retrofitHelperProvider, sharedPreferencesUtilProvider);
  }

  public static SearchPresenter provideInstance(
      Provider<RetrofitHelper> retrofitHelperProvider,
      Provider<SharedPreferencesUtil> sharedPreferencesUtilProvider) {
    return new SearchPresenter(retrofitHelperProvider.get(), sharedPreferencesUtilProvider.get());
  }

  public static SearchPresenter_Factory create(
      Provider<RetrofitHelper> retrofitHelperProvider,
      Provider<SharedPreferencesUtil> sharedPreferencesUtilProvider) {
    return new SearchPresenter_Factory(retrofitHelperProvider, sharedPreferencesUtilProvider);
  }

  /**
   * For callers that already hold the dependencies; it gives the same kind of result as get
   * without any Provider lookup.
   */
  public static SearchPresenter newSearchPresenter(
      RetrofitHelper retrofitHelper, SharedPreferencesUtil sharedPreferencesUtil) {
    return new SearchPresenter(retrofitHelper, sharedPreferencesUtil);
  }
}
