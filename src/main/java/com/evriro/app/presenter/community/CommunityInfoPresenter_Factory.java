/*
 * Dagger factory for CommunityInfoPresenter, holding one Provider each for RetrofitHelper and
 * ObsClient. get() delegates to provideInstance, which asks both providers for a value and builds
 * a new presenter on every call. create wraps the two providers in a factory, and
 * newCommunityInfoPresenter builds a presenter from instances the caller already holds, passing
 * the helper first and the OBS client second as the constructor expects.
 */
package com.evriro.app.presenter.community;

import com.obs.services.ObsClient;
import com.evriro.app.http.RetrofitHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CommunityInfoPresenter_Factory implements Factory<CommunityInfoPresenter> {
  private final Provider<RetrofitHelper> retrofitHelperProvider;

  private final Provider<ObsClient> obsClientProvider;

  public CommunityInfoPresenter_Factory(Provider<RetrofitHelper> retrofitHelperProvider,
      Provider<ObsClient> obsClientProvider) {
    this.retrofitHelperProvider = retrofitHelperProvider;
    this.obsClientProvider = obsClientProvider;
  }

  @Override
  public CommunityInfoPresenter get() {
    return provideInstance(retrofitHelperProvider, obsClientProvider);
  }

  public static CommunityInfoPresenter provideInstance(
      Provider<RetrofitHelper> retrofitHelperProvider, Provider<ObsClient> obsClientProvider) {
    return new CommunityInfoPresenter(retrofitHelperProvider.get(), obsClientProvider.get());
  }

  public static CommunityInfoPresenter_Factory create(
      Provider<RetrofitHelper> retrofitHelperProvider, Provider<ObsClient> obsClientProvider) {
    return new CommunityInfoPresenter_Factory(retrofitHelperProvider, obsClientProvider);
  }

  public static CommunityInfoPresenter newCommunityInfoPresenter(RetrofitHelper retrofitHelper,
      ObsClient obsClient) {
    return new CommunityInfoPresenter(retrofitHelper, obsClient);
  }
}
