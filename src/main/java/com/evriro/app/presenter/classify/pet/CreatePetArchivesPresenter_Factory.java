/*
 * Builds CreatePetArchivesPresenter instances for dependency injection from providers of
 * RetrofitHelper and ObsClient. get() asks both providers for values on every call and passes them
 * to the constructor, so each call returns a new presenter. create wraps a pair of providers in a
 * factory, and newCreatePetArchivesPresenter constructs directly from ready instances.
 */
package com.evriro.app.presenter.classify.pet;

import com.obs.services.ObsClient;
import com.evriro.app.http.RetrofitHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CreatePetArchivesPresenter_Factory implements Factory<CreatePetArchivesPresenter> {
  private final Provider<RetrofitHelper> retrofitHelperProvider;

  private final Provider<ObsClient> obsClientProvider;

  public CreatePetArchivesPresenter_Factory(
      Provider<RetrofitHelper> retrofitHelperProvider, Provider<ObsClient> obsClientProvider) {
    this.retrofitHelperProvider = retrofitHelperProvider;
    this.obsClientProvider = obsClientProvider;
  }

  @Override
  public CreatePetArchivesPresenter get() {
    return provideInstance(retrofitHelperProvider, obsClientProvider);
  }

  /**
   * Each provider is read once, in the constructor's argument order.
   */
  public static CreatePetArchivesPresenter provideInstance(
      Provider<RetrofitHelper> retrofitHelperProvider, Provider<ObsClient> obsClientProvider) {
    return new CreatePetArchivesPresenter(retrofitHelperProvider.get(), obsClientProvider.get());
  }

  public static CreatePetArchivesPresenter_Factory create(
      Provider<RetrofitHelper> retrofitHelperProvider, Provider<ObsClient> obsClientProvider) {
    return new CreatePetArchivesPresenter_Factory(retrofitHelperProvider, obsClientProvider);
  }

  public static CreatePetArchivesPresenter newCreatePetArchivesPresenter(
      RetrofitHelper retrofitHelper, ObsClient obsClient) {
    return new CreatePetArchivesPresenter(retrofitHelper, obsClient);
  }
}
