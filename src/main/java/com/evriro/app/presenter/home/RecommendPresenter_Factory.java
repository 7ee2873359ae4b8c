/*
 * Supplies RecommendPresenter instances to Dagger. Every get() obtains a RetrofitHelper from the
 * provider and builds a new presenter. The static create makes the factory, and
 * newRecommendPresenter constructs a presenter without a provider.
 */
package com.evriro.app.presenter.home;

import com.evriro.app.http.RetrofitHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RecommendPresenter_Factory implements Factory<RecommendPresenter> {
  private final Provider<RetrofitHelper> retrofitHelperProvider;

  public RecommendPresenter_Factory(Provider<RetrofitHelper> retrofitHelperProvider) {
    this.retrofitHelperProvider = retrofitHelperProvider;
  }

  @Override
  public RecommendPresenter get() {
    return provideInstance(retrofitHelperProvider);
  }

  public static RecommendPresenter provideInstance(Provider<RetrofitHelper> retrofitHelperProvider) {
    return new RecommendPresenter(retrofitHelperProvider.get());
  }

  public static RecommendPresenter_Factory create(Provider<RetrofitHelper> retrofitHelperProvider) {
    return new RecommendPresenter_Factory(retrofitHelperProvider);
  }

  public static RecommendPresenter newRecommendPresenter(RetrofitHelper retrofitHelper) {
    return new RecommendPresenter(retrofitHelper);
  }
}
