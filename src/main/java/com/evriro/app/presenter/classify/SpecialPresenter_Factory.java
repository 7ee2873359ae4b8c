/*
 * Implements Dagger's Factory for SpecialPresenter by holding a Provider of RetrofitHelper. get()
 * and the static provideInstance both take a helper from the provider and call the constructor, so
 * every call yields a new presenter. create wraps a provider, and newSpecialPresenter builds
 * directly from a helper already at hand.
 */
package com.evriro.app.presenter.classify;

import com.evriro.app.http.RetrofitHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SpecialPresenter_Factory implements Factory<SpecialPresenter> {
  private final Provider<RetrofitHelper> retrofitHelperProvider;

  public SpecialPresenter_Factory(Provider<RetrofitHelper> retrofitHelperProvider) {
    this.retrofitHelperProvider = retrofitHelperProvider;
  }

  @Override
  public SpecialPresenter get() {
    return provideInstance(retrofitHelperProvider);
  }

  public static SpecialPresenter provideInstance(Provider<RetrofitHelper> retrofitHelperProvider) {
    // The provider is queried on each invocation; this class keeps no presenter or helper instance
    // of its own.
    return new SpecialPresenter(retrofitHelperProvider.get());
  }

  public static SpecialPresenter_Factory create(Provider<RetrofitHelper> retrofitHelperProvider) {
    return new SpecialPresenter_Factory(retrofitHelperProvider);
  }

  /**
   * Bypasses the provider entirely, for callers that already hold a RetrofitHelper.
   */
  public static SpecialPresenter newSpecialPresenter(RetrofitHelper retrofitHelper) {
    return new SpecialPresenter(retrofitHelper);
  }
}
