/*
 * Builds PetTrendsDetailPresenter instances for Dagger. get and provideInstance pull a
 * RetrofitHelper from the provider on each call and construct a new presenter. create wraps a
 * provider in a factory, and newPetTrendsDetailPresenter builds a presenter from a helper already
 * in hand.
 */
package com.evriro.app.presenter.classify.pet;

import com.evriro.app.http.RetrofitHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PetTrendsDetailPresenter_Factory implements Factory<PetTrendsDetailPresenter> {
  private final Provider<RetrofitHelper> retrofitHelperProvider;

  public PetTrendsDetailPresenter_Factory(Provider<RetrofitHelper> retrofitHelperProvider) {
    this.retrofitHelperProvider = retrofitHelperProvider;
  }

  /**
   * Each call builds a fresh presenter; whether the helper inside is shared depends on the
   * provider.
   */
  @Override
  public PetTrendsDetailPresenter get() {
    return provideInstance(retrofitHelperProvider);
  }

  public static PetTrendsDetailPresenter provideInstance(
      Provider<RetrofitHelper> retrofitHelperProvider) {
    return new PetTrendsDetailPresenter(retrofitHelperProvider.get());
  }

  public static PetTrendsDetailPresenter_Factory create(
      Provider<RetrofitHelper> retrofitHelperProvider) {
    return new PetTrendsDetailPresenter_Factory(retrofitHelperProvider);
  }

  public static PetTrendsDetailPresenter newPetTrendsDetailPresenter(RetrofitHelper retrofitHelper) {
    return new PetTrendsDetailPresenter(retrofitHelper);
  }
}
