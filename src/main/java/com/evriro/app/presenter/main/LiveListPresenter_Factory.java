/*
 * Produces LiveListPresenter instances for dependency injection. get delegates to provideInstance,
 * which takes a RetrofitHelper from the provider and constructs a new presenter on every call.
 * create wraps a provider in a factory, and newLiveListPresenter builds a presenter from a helper
 * already available.
 */
package com.evriro.app.presenter.main;

import com.evriro.app.http.RetrofitHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LiveListPresenter_Factory implements Factory<LiveListPresenter> {
  private final Provider<RetrofitHelper> retrofitHelperProvider;

  public LiveListPresenter_Factory(Provider<RetrofitHelper> retrofitHelperProvider) {
    this.retrofitHelperProvider = retrofitHelperProvider;
  }

  @Override
  public LiveListPresenter get() {
    return provideInstance(retrofitHelperProvider);
  }

  public static LiveListPresenter provideInstance(Provider<RetrofitHelper> retrofitHelperProvider) {
    return new LiveListPresenter(retrofitHelperProvider.get());
  }

  public static LiveListPresenter_Factory create(Provider<RetrofitHelper> retrofitHelperProvider) {
    return new LiveListPresenter_Factory(retrofitHelperProvider);
  }

  public static LiveListPresenter newLiveListPresenter(RetrofitHelper retrofitHelper) {
    return new LiveListPresenter(retrofitHelper);
  }
}
