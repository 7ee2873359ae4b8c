/*
 * Builds EventDetailsPresenter instances for dependency injection from a Provider of
 * RetrofitHelper. get delegates to provideInstance, which asks the provider for a helper and
 * constructs a new presenter on every call. create wraps a provider in a factory, and
 * newEventDetailsPresenter builds a presenter from a helper already in hand.
 */
package com.evriro.app.presenter.main;

import com.evriro.app.http.RetrofitHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EventDetailsPresenter_Factory implements Factory<EventDetailsPresenter> {
  private final Provider<RetrofitHelper> retrofitHelperProvider;

  public EventDetailsPresenter_Factory(Provider<RetrofitHelper> retrofitHelperProvider) {
    this.retrofitHelperProvider = retrofitHelperProvider;
  }

  @Override
  public EventDetailsPresenter get() {
    return provideInstance(retrofitHelperProvider);
  }

  public static EventDetailsPresenter provideInstance(Provider<RetrofitHelper> retrofitHelperProvider) {
    return new EventDetailsPresenter(retrofitHelperProvider.get());
  }

  public static EventDetailsPresenter_Factory create(Provider<RetrofitHelper> retrofitHelperProvider) {
    return new EventDetailsPresenter_Factory(retrofitHelperProvider);
  }

  public static EventDetailsPresenter newEventDetailsPresenter(RetrofitHelper retrofitHelper) {
    return new EventDetailsPresenter(retrofitHelper);
  }
}
