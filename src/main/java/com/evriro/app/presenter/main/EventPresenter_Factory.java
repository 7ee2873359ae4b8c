/*
 * Supplies EventPresenter instances for dependency injection. get goes through provideInstance,
 * which takes a RetrofitHelper from the provider and constructs a fresh presenter on every call.
 * create wraps a provider in a factory, and newEventPresenter builds a presenter directly from a
 * helper.
 */
package com.evriro.app.presenter.main;

import com.evriro.app.http.RetrofitHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EventPresenter_Factory implements Factory<EventPresenter> {
  private final Provider<RetrofitHelper> retrofitHelperProvider;

  public EventPresenter_Factory(Provider<RetrofitHelper> retrofitHelperProvider) {
    this.retrofitHelperProvider = retrofitHelperProvider;
  }

  @Override
  public EventPresenter get() {
    return provideInstance(retrofitHelperProvider);
  }

  public static EventPresenter provideInstance(Provider<RetrofitHelper> retrofitHelperProvider) {
    return new EventPresenter(retrofitHelperProvider.get());
  }

  public static EventPresenter_Factory create(Provider<RetrofitHelper> retrofitHelperProvider) {
    return new EventPresenter_Factory(retrofitHelperProvider);
  }

  public static EventPresenter newEventPresenter(RetrofitHelper retrofitHelper) {
    return new EventPresenter(retrofitHelper);
  }
}
