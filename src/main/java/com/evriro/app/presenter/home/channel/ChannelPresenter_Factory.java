/*
 * Dagger Factory that builds ChannelPresenter. get() asks the held provider for a RetrofitHelper
 * and constructs a new presenter on each call. create() only wraps a provider in a factory, and
 * newChannelPresenter builds a presenter from an instance already in hand.
 */
package com.evriro.app.presenter.home.channel;

import com.evriro.app.http.RetrofitHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChannelPresenter_Factory implements Factory<ChannelPresenter> {
  private final Provider<RetrofitHelper> retrofitHelperProvider;

  public ChannelPresenter_Factory(Provider<RetrofitHelper> retrofitHelperProvider) {
    this.retrofitHelperProvider = retrofitHelperProvider;
  }

  @Override
  public ChannelPresenter get() {
    return provideInstance(retrofitHelperProvider);
  }

  public static ChannelPresenter provideInstance(
      Provider<RetrofitHelper> retrofitHelperProvider) {
    // The provider is queried at build time, not when the factory is created.
    return new ChannelPresenter(retrofitHelperProvider.get());
  }

  public static ChannelPresenter_Factory create(Provider<RetrofitHelper> retrofitHelperProvider) {
    return new ChannelPresenter_Factory(retrofitHelperProvider);
  }

  public static ChannelPresenter newChannelPresenter(RetrofitHelper retrofitHelper) {
    return new ChannelPresenter(retrofitHelper);
  }
}
