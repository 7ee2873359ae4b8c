/*
 * Supplies ChannelVideoPresenter instances to Dagger. Each get() pulls a RetrofitHelper from the
 * stored provider and passes it to the presenter's constructor, so every call produces a new
 * presenter.
 */
package com.evriro.app.presenter.mine;

import com.evriro.app.http.RetrofitHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChannelVideoPresenter_Factory implements Factory<ChannelVideoPresenter> {
  /**
   * Read once per get(), so each presenter receives whatever helper the binding yields at that
   * moment.
   */
  private final Provider<RetrofitHelper> retrofitHelperProvider;

  public ChannelVideoPresenter_Factory(Provider<RetrofitHelper> retrofitHelperProvider) {
    this.retrofitHelperProvider = retrofitHelperProvider;
  }

  @Override
  public ChannelVideoPresenter get() {
    return provideInstance(retrofitHelperProvider);
  }

  public static ChannelVideoPresenter provideInstance(
      Provider<RetrofitHelper> retrofitHelperProvider) {
    return new ChannelVideoPresenter(retrofitHelperProvider.get());
  }

  public static ChannelVideoPresenter_Factory create(
      Provider<RetrofitHelper> retrofitHelperProvider) {
    return new ChannelVideoPresenter_Factory(retrofitHelperProvider);
  }

  /**
   * Skips providers entirely; the caller supplies the helper directly.
   */
  public static ChannelVideoPresenter newChannelVideoPresenter(RetrofitHelper retrofitHelper) {
    return new ChannelVideoPresenter(retrofitHelper);
  }
}
