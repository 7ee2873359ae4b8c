/*
 * Dagger Factory for LiveIntroducePresenter. get() takes a RetrofitHelper from the held provider
 * and constructs a new presenter on each call. create() only wraps the provider, and
 * newLiveIntroducePresenter builds a presenter from a helper already in hand.
 */
package com.evriro.app.presenter.live;

import com.evriro.app.http.RetrofitHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LiveIntroducePresenter_Factory implements Factory<LiveIntroducePresenter> {
  private final Provider<RetrofitHelper> retrofitHelperProvider;

  public LiveIntroducePresenter_Factory(Provider<RetrofitHelper> retrofitHelperProvider) {
    this.retrofitHelperProvider = retrofitHelperProvider;
  }

  @Override
  public LiveIntroducePresenter get() {
    return provideInstance(retrofitHelperProvider);
  }

  public static LiveIntroducePresenter provideInstance(
      Provider<RetrofitHelper> retrofitHelperProvider) {
    // Construction works here because this factory shares a package with the package-private
    // presenter class.
    return new LiveIntroducePresenter(retrofitHelperProvider.get());
  }

  public static LiveIntroducePresenter_Factory create(
      Provider<RetrofitHelper> retrofitHelperProvider) {
    return new LiveIntroducePresenter_Factory(retrofitHelperProvider);
  }

  public static LiveIntroducePresenter newLiveIntroducePresenter(RetrofitHelper retrofitHelper) {
    return new LiveIntroducePresenter(retrofitHelper);
  }
}
