/*
 * Implements Dagger's Factory for VideosPresenter around a Provider of RetrofitHelper. get() calls
 * the static provideInstance, which takes a helper from the provider and builds a new presenter on
 * each call. create wraps a provider in a factory, and newVideosPresenter constructs directly from
 * a helper already in hand.
 */
package com.evriro.app.presenter.classify;

import com.evriro.app.http.RetrofitHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VideosPresenter_Factory implements Factory<VideosPresenter> {
  private final Provider<RetrofitHelper> retrofitHelperProvider;

  public VideosPresenter_Factory(Provider<RetrofitHelper> retrofitHelperProvider) {
    this.retrofitHelperProvider = retrofitHelperProvider;
  }

  @Override
  public VideosPresenter get() {
    return provideInstance(retrofitHelperProvider);
  }

  public static VideosPresenter provideInstance(Provider<RetrofitHelper> retrofitHelperProvider) {
    // The provider is consulted on every call; this class stores no presenter.
    return new VideosPresenter(retrofitHelperProvider.get());
  }

  public static VideosPresenter_Factory create(Provider<RetrofitHelper> retrofitHelperProvider) {
    return new VideosPresenter_Factory(retrofitHelperProvider);
  }

  public static VideosPresenter newVideosPresenter(RetrofitHelper retrofitHelper) {
    return new VideosPresenter(retrofitHelper);
  }
}
