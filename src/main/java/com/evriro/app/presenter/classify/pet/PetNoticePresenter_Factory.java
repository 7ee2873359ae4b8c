/*
 * Supplies PetNoticePresenter instances from a RetrofitHelper provider. get() reads the provider
 * on every call and builds a new presenter. create wraps a provider in a factory, and
 * newPetNoticePresenter builds directly from an existing RetrofitHelper.
 */
package com.evriro.app.presenter.classify.pet;

import com.evriro.app.http.RetrofitHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PetNoticePresenter_Factory implements Factory<PetNoticePresenter> {
  private final Provider<RetrofitHelper> retrofitHelperProvider;

  public PetNoticePresenter_Factory(Provider<RetrofitHelper> retrofitHelperProvider) {
    this.retrofitHelperProvider = retrofitHelperProvider;
  }

  @Override
  public PetNoticePresenter get() {
    return provideInstance(retrofitHelperProvider);
  }

  public static PetNoticePresenter provideInstance(
      Provider<RetrofitHelper> retrofitHelperProvider) {
    return new PetNoticePresenter(retrofitHelperProvider.get());
  }

  public static PetNoticePresenter_Factory create(
      Provider<RetrofitHelper> retrofitHelperProvider) {
    return new PetNoticePresenter_Factory(retrofitHelperProvider);
  }

  public static PetNoticePresenter newPetNoticePresenter(RetrofitHelper retrofitHelper) {
    return new PetNoticePresenter(retrofitHelper);
  }
}
