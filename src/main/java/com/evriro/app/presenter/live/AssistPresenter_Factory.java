/*
 * Dagger Factory for AssistPresenter. get() takes a RetrofitHelper from the held provider and
 * constructs a new presenter on each call. create() wraps a provider without resolving it, and
 * newAssistPresenter builds a presenter from a helper already in hand.
 */
package com.evriro.app.presenter.live;

import com.evriro.app.http.RetrofitHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AssistPresenter_Factory implements Factory<AssistPresenter> {
  private final Provider<RetrofitHelper> retrofitHelperProvider;

  public AssistPresenter_Factory(Provider<RetrofitHelper> retrofitHelperProvider) {
    this.retrofitHelperProvider = retrofitHelperProvider;
  }

  @Override
  public AssistPresenter get() {
    return provideInstance(retrofitHelperProvider);
  }

  public static AssistPresenter provideInstance(
      Provider<RetrofitHelper> retrofitHelperProvider) {
    // The helper is resolved here, once per presenter built.
    return new AssistPresenter(retrofitHelperProvider.get());
  }

  public static AssistPresenter_Factory create(Provider<RetrofitHelper> retrofitHelperProvider) {
    return new AssistPresenter_Factory(retrofitHelperProvider);
  }

  public static AssistPresenter newAssistPresenter(RetrofitHelper retrofitHelper) {
    return new AssistPresenter(retrofitHelper);
  }
}
