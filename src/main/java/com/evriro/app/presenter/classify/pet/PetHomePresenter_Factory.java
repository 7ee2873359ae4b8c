/*
 * Supplies PetHomePresenter instances from providers of RetrofitHelper and SharedPreferencesUtil.
 * get() reads both providers on every call and passes the values to the constructor in order, so
 * each call returns a new presenter. create wraps the two providers in a factory, and
 * newPetHomePresenter constructs directly from existing instances.
 */
package com.evriro.app.presenter.classify.pet;

import com.evriro.app.http.RetrofitHelper;
import com.evriro.app.utils.SharedPreferencesUtil;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PetHomePresenter_Factory implements Factory<PetHomePresenter> {
  private final Provider<RetrofitHelper> retrofitHelperProvider;

  private final Provider<SharedPreferencesUtil> sharedPreferencesUtilProvider;

  public PetHomePresenter_Factory(
      Provider<RetrofitHelper> retrofitHelperProvider,
      Provider<SharedPreferencesUtil> sharedPreferencesUtilProvider) {
    this.retrofitHelperProvider = retrofitHelperProvider;
    this.sharedPreferencesUtilProvider = sharedPreferencesUtilProvider;
  }

  @Override
  public PetHomePresenter get() {
    return provideInstance(retrofitHelperProvider, sharedPreferencesUtilProvider);
  }

  /**
   * Each provider is read once per presenter, in constructor argument order.
   */
  public static PetHomePresenter provideInstance(
      Provider<RetrofitHelper> retrofitHelperProvider,
      Provider<SharedPreferencesUtil> sharedPreferencesUtilProvider) {
    return new PetHomePresenter(retrofitHelperProvider.get(), sharedPreferencesUtilProvider.get());
  }

  public static PetHomePresenter_Factory create(
      Provider<RetrofitHelper> retrofitHelperProvider,
      Provider<SharedPreferencesUtil> sharedPreferencesUtilProvider) {
    return new PetHomePresenter_Factory(retrofitHelperProvider, sharedPreferencesUtilProvider);
  }

  public static PetHomePresenter newPetHomePresenter(
      RetrofitHelper retrofitHelper, SharedPreferencesUtil sharedPreferencesUtil) {
    return new PetHomePresenter(retrofitHelper, sharedPreferencesUtil);
  }
}
