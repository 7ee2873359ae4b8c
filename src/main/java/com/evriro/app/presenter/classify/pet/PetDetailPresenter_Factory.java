/*
 * Supplies PetDetailPresenter instances from a RetrofitHelper provider. get() reads the provider
 * on every call and builds a new presenter. create wraps a provider in a factory, and
 * newPetDetailPresenter builds directly from an existing RetrofitHelper.
 */
package com.evriro.app.presenter.classify.pet;

import com.evriro.app.http.RetrofitHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PetDetailPresenter_Factory implements Factory<PetDetailPresenter> {
  private final Provider<RetrofitHelper> retrofitHelperProvider;

  public PetDetailPresenter_Factory(Provider<RetrofitHelper> retrofitHelperProvider) {
    this.retrofitHelperProvider = retrofitHelperProvider;
  }

  @Override
  public PetDetailPresenter get() {
    return provideInstance(retrofitHelperProvider);
  }

  public static PetDetailPresenter provideInstance(
      Provider<RetrofitHelper> retrofitHelperProvider) {
    return new PetDetailPresenter(retrofitHelperProvider.get());
  }

  public static PetDetailPresenter_Factory create(
      Provider<RetrofitHelper> retrofitHelperProvider) {
    return new PetDetailPresenter_Factory(retrofitHelperProvider);
  }

  public static PetDetailPresenter newPetDetailPresenter(RetrofitHelper retrofitHelper) {
    return new PetDetailPresenter(retrofitHelper);
  }
}
