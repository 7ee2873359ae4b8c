/*
 * Builds AtMePresenter instances for dependency injection. get() calls provideInstance, which
 * takes a RetrofitHelper from the provider on each call and builds a new presenter with it. create
 * wraps a provider in a factory, and newAtMePresenter accepts the helper directly.
 */
package com.evriro.app.presenter.mine;

import com.evriro.app.http.RetrofitHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AtMePresenter_Factory implements Factory<AtMePresenter> {
  private final Provider<RetrofitHelper> retrofitHelperProvider;

  public AtMePresenter_Factory(Provider<RetrofitHelper> retrofitHelperProvider) {
    this.retrofitHelperProvider = retrofitHelperProvider;
  }

  @Override
  public AtMePresenter get() {
    return provideInstance(retrofitHelperProvider);
  }

  public static AtMePresenter provideInstance(Provider<RetrofitHelper> retrofitHelperProvider) {
    return new AtMePresenter(retrofitHelperProvider.get());
  }

  public static AtMePresenter_Factory create(Provider<RetrofitHelper> retrofitHelperProvider) {
    return new AtMePresenter_Factory(retrofitHelperProvider);
  }

  public static AtMePresenter newAtMePresenter(RetrofitHelper retrofitHelper) {
    return new AtMePresenter(retrofitHelper);
  }
}
