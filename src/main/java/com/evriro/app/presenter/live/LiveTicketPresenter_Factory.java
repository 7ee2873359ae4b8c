/*
 * Dagger factory that builds LiveTicketPresenter from a provider of its RetrofitHelper.
 */
package com.evriro.app.presenter.live;

import com.evriro.app.http.RetrofitHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LiveTicketPresenter_Factory implements Factory<LiveTicketPresenter> {
  private final Provider<RetrofitHelper> retrofitHelperProvider;

  public LiveTicketPresenter_Factory(Provider<RetrofitHelper> retrofitHelperProvider) {
    this.retrofitHelperProvider = retrofitHelperProvider;
  }

  /**
   * Resolves the provider on every call, so each get returns a new presenter.
   */
  @Override
  public LiveTicketPresenter get() {
    return provideInstance(retrofitHelperProvider);
  }

  public static LiveTicketPresenter provideInstance(
      Provider<RetrofitHelper> retrofitHelperProvider) {
    return new LiveTicketPresenter(retrofitHelperProvider.get());
  }

  /**
   * Stores the provider without resolving it.
   */
  public static LiveTicketPresenter_Factory create(Provider<RetrofitHelper> retrofitHelperProvider) {
    return new LiveTicketPresenter_Factory(retrofitHelperProvider);
  }

  /**
   * Builds the presenter directly from a ready instance, skipping the provider.
   */
  public static LiveTicketPresenter newLiveTicketPresenter(RetrofitHelper retrofitHelper) {
    return new LiveTicketPresenter(retrofitHelper);
  }
}
