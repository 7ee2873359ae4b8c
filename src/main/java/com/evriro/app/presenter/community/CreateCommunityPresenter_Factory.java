/*
 * Dagger factory that builds CreateCommunityPresenter from providers of its two constructor
 * dependencies. get resolves both providers on each call, so each call yields a new presenter.
 * create wraps the providers in a factory, and newCreateCommunityPresenter takes instances that
 * are already built.
 */
package com.evriro.app.presenter.community;

import com.obs.services.ObsClient;
import com.evriro.app.http.RetrofitHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CreateCommunityPresenter_Factory implements Factory<CreateCommunityPresenter> {
  private final Provider<RetrofitHelper> retrofitHelperProvider;

  private final Provider<ObsClient> obsClientProvider;

  public CreateCommunityPresenter_Factory(
      Provider<RetrofitHelper> retrofitHelperProvider, Provider<ObsClient> obsClientProvider) {
    this.retrofitHelperProvider = retrofitHelperProvider;
    this.obsClientProvider = obsClientProvider;
  }

  @Override
  public CreateCommunityPresenter get() {
    return provideInstance(retrofitHelperProvider, obsClientProvider);
  }

  public static CreateCommunityPresenter provideInstance(
      Provider<RetrofitHelper> retrofitHelperProvider, Provider<ObsClient> obsClientProvider) {
    // The argument order matches the constructor: RetrofitHelper first, ObsClient second.
    return new CreateCommunityPresenter(retrofitHelperProvider.get(), obsClientProvider.get());
  }

  public static CreateCommunityPresenter_Factory create(
      Provider<RetrofitHelper> retrofitHelperProvider, Provider<ObsClient> obsClientProvider) {
    return new CreateCommunityPresenter_Factory(retrofitHelperProvider, obsClientProvider);
  }

  public static CreateCommunityPresenter newCreateCommunityPresenter(
      RetrofitHelper retrofitHelper, ObsClient obsClient) {
    return new CreateCommunityPresenter(retrofitHelper, obsClient);
  }
}
