/*
 * Dagger factory for CommunityPresenter with one Provider of RetrofitHelper. get() goes through
 * provideInstance, which asks the provider for a helper and constructs a new presenter on each
 * call; create wraps a provider in a factory, and newCommunityPresenter takes a helper the caller
 * already has.
 */
package com.evriro.app.presenter.community;

import com.evriro.app.http.RetrofitHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CommunityPresenter_Factory implements Factory<CommunityPresenter> {
  private final Provider<RetrofitHelper> retrofitHelperProvider;

  public CommunityPresenter_Factory(Provider<RetrofitHelper> retrofitHelperProvider) {
    this.retrofitHelperProvider = retrofitHelperProvider;
  }

  @Override
  public CommunityPresenter get() {
    return provideInstance(retrofitHelperProvider);
  }

  public static CommunityPresenter provideInstance(
      Provider<RetrofitHelper> retrofitHelperProvider) {
    return new CommunityPresenter(retrofitHelperProvider.get());
  }

  public static CommunityPresenter_Factory create(Provider<RetrofitHelper> retrofitHelperProvider) {
    return new CommunityPresenter_Factory(retrofitHelperProvider);
  }

  public static CommunityPresenter newCommunityPresenter(RetrofitHelper retrofitHelper) {
    return new CommunityPresenter(retrofitHelper);
  }
}
