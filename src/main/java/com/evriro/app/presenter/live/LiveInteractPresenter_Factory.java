/*
 * Dagger Factory for LiveInteractPresenter. get() resolves a RetrofitHelper from the stored
 * provider and builds a new presenter on each call. create() wraps a provider without calling it,
 * and newLiveInteractPresenter builds a presenter from a ready helper.
 */
package com.evriro.app.presenter.live;

import com.evriro.app.http.RetrofitHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LiveInteractPresenter_Factory implements Factory<LiveInteractPresenter> {
  private final Provider<RetrofitHelper> retrofitHelperProvider;

  public LiveInteractPresenter_Factory(Provider<RetrofitHelper> retrofitHelperProvider) {
    this.retrofitHelperProvider = retrofitHelperProvider;
  }

  @Override
  public LiveInteractPresenter get() {
    return provideInstance(retrofitHelperProvider);
  }

  public static LiveInteractPresenter provideInstance(
      Provider<RetrofitHelper> retrofitHelperProvider) {
    // The provider is asked here, once for each presenter built.
    return new LiveInteractPresenter(retrofitHelperProvider.get());
  }

  public static LiveInteractPresenter_Factory create(
      Provider<RetrofitHelper> retrofitHelperProvider) {
    return new LiveInteractPresenter_Factory(retrofitHelperProvider);
  }

  public static LiveInteractPresenter newLiveInteractPresenter(RetrofitHelper retrofitHelper) {
    return new LiveInteractPresenter(retrofitHelper);
  }
}
