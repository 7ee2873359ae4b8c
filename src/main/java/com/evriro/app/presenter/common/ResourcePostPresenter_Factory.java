/*
 * Dagger factory that builds ResourcePostPresenter. get() delegates to provideInstance, which
 * pulls one RetrofitHelper and one SharedPreferencesUtil from the providers and calls the
 * constructor, so every get() returns a new presenter. The factory keeps no instance of its own.
 * create wraps a pair of providers in a factory, while newResourcePostPresenter constructs a
 * presenter directly from dependencies already in hand.
 */
package com.evriro.app.presenter.common;

import com.evriro.app.http.RetrofitHelper;
import com.evriro.app.utils.SharedPreferencesUtil;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ResourcePostPresenter_Factory
    implements Factory<ResourcePostPresenter> {
  private final Provider<RetrofitHelper> retrofitHelperProvider;

  private final Provider<SharedPreferencesUtil> sharedPreferencesUtilProvider;

  public ResourcePostPresenter_Factory(
      Provider<RetrofitHelper> retrofitHelperProvider,
      Provider<SharedPreferencesUtil> sharedPreferencesUtilProvider) {
    this.retrofitHelperProvider = retrofitHelperProvider;
    this.sharedPreferencesUtilProvider = sharedPreferencesUtilProvider;
  }

  @Override
  public ResourcePostPresenter get() {
    return provideInstance(retrofitHelperProvider, sharedPreferencesUtilProvider);
  }

  public static ResourcePostPresenter provideInstance(
      Provider<RetrofitHelper> retrofitHelperProvider,
      Provider<SharedPreferencesUtil> sharedPreferencesUtilProvider) {
    // Provider.get() runs on each call, so any scoping those providers apply decides whether the
    // dependencies are shared.
    return new ResourcePostPresenter(retrofitHelperProvider.get(), sharedPreferencesUtilProvider.get());
  }

  public static ResourcePostPresenter_Factory create(
      Provider<RetrofitHelper> retrofitHelperProvider,
      Provider<SharedPreferencesUtil> sharedPreferencesUtilProvider) {
    return new ResourcePostPresenter_Factory(retrofitHelperProvider, sharedPreferencesUtilProvider);
  }

  public static ResourcePostPresenter newResourcePostPresenter(RetrofitHelper retrofitHelper, SharedPreferencesUtil sharedPreferencesUtil) {
    return new ResourcePostPresenter(retrofitHelper, sharedPreferencesUtil);
  }
}
