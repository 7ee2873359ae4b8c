/*
 * Supplies CollectionPresenter instances to Dagger. Each get() reads one RetrofitHelper and one
 * SharedPreferencesUtil from the stored providers and passes both to the constructor. Every call
 * returns a new presenter with mine and showVote both false.
 */
package com.evriro.app.presenter.mine;

import com.evriro.app.http.RetrofitHelper;
import com.evriro.app.utils.SharedPreferencesUtil;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CollectionPresenter_Factory implements Factory<CollectionPresenter> {
  private final Provider<RetrofitHelper> retrofitHelperProvider;

  private final Provider<SharedPreferencesUtil> sharedPreferencesUtilProvider;

  public CollectionPresenter_Factory(
      Provider<RetrofitHelper> retrofitHelperProvider,
      Provider<SharedPreferencesUtil> sharedPreferencesUtilProvider) {
    this.retrofitHelperProvider = retrofitHelperProvider;
    this.sharedPreferencesUtilProvider = sharedPreferencesUtilProvider;
  }

  @Override
  public CollectionPresenter get() {
    return provideInstance(retrofitHelperProvider, sharedPreferencesUtilProvider);
  }

  /**
   * Both providers are queried on every call, the helper first and then the preferences utility.
   */
  public static CollectionPresenter provideInstance(
      Provider<RetrofitHelper> retrofitHelperProvider,
      Provider<SharedPreferencesUtil> sharedPreferencesUtilProvider) {
    return new CollectionPresenter(retrofitHelperProvider.get(), sharedPreferencesUtilProvider.get());
  }

  /**
   * Static entry point equivalent to calling the constructor.
   */
  public static CollectionPresenter_Factory create(
      Provider<RetrofitHelper> retrofitHelperProvider,
      Provider<SharedPreferencesUtil> sharedPreferencesUtilProvider) {
    return new CollectionPresenter_Factory(retrofitHelperProvider, sharedPreferencesUtilProvider);
  }

  /**
   * Takes ready-made dependencies instead of providers, for callers that already hold them.
   */
  public static CollectionPresenter newCollectionPresenter(RetrofitHelper retrofitHelper,
      SharedPreferencesUtil sharedPreferencesUtil) {
    return new CollectionPresenter(retrofitHelper, sharedPreferencesUtil);
  }
}
