/*
 * Implements Dagger's Factory for SpecialVideoPresenter around a Provider of RetrofitHelper. get()
 * delegates to the static provideInstance, which takes a helper from the provider and calls the
 * constructor, so each call returns a new presenter. create wraps a provider in a factory, and
 * newSpecialVideoPresenter constructs from a helper the caller already has.
 */
package com.evriro.app.presenter.classify;

import com.evriro.app.http.RetrofitHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SpecialVideoPresenter_Factory implements Factory<SpecialVideoPresenter> {
  private final Provider<RetrofitHelper> retrofitHelperProvider;

  public SpecialVideoPresenter_Factory(Provider<RetrofitHelper> retrofitHelperProvider) {
    this.retrofitHelperProvider = retrofitHelperProvider;
  }

  @Override
  public SpecialVideoPresenter get() {
    return provideInstance(retrofitHelperProvider);
  }

  public static SpecialVideoPresenter provideInstance(Provider<RetrofitHelper> retrofitHelperProvider) {
    // The provider is asked for a helper on every call; nothing is cached in this class.
    return new SpecialVideoPresenter(retrofitHelperProvider.get());
  }

  public static SpecialVideoPresenter_Factory create(Provider<RetrofitHelper> retrofitHelperProvider) {
    return new SpecialVideoPresenter_Factory(retrofitHelperProvider);
  }

  public static SpecialVideoPresenter newSpecialVideoPresenter(RetrofitHelper retrofitHelper) {
    return new SpecialVideoPresenter(retrofitHelper);
  }
}
