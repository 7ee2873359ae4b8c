/*
 * Dagger Factory for ContributionPresenter, whose only dependency is RetrofitHelper. get calls
 * provideInstance, which reads the provider and builds a new presenter on each call. create wraps
 * a provider, and newContributionPresenter takes the helper directly.
 */
package com.evriro.app.presenter.userCneter;

import com.evriro.app.http.RetrofitHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ContributionPresenter_Factory implements Factory<ContributionPresenter> {
  private final Provider<RetrofitHelper> retrofitHelperProvider;

  public ContributionPresenter_Factory(Provider<RetrofitHelper> retrofitHelperProvider) {
    this.retrofitHelperProvider = retrofitHelperProvider;
  }

  @Override
  public ContributionPresenter get() {
    return provideInstance(retrofitHelperProvider);
  }

  public static ContributionPresenter provideInstance(
      Provider<RetrofitHelper> retrofitHelperProvider) {
    return new ContributionPresenter(retrofitHelperProvider.get());
  }

  public static ContributionPresenter_Factory create(
      Provider<RetrofitHelper> retrofitHelperProvider) {
    return new ContributionPresenter_Factory(retrofitHelperProvider);
  }

  public static ContributionPresenter newContributionPresenter(
      RetrofitHelper retrofitHelper) {
    return new ContributionPresenter(retrofitHelper);
  }
}
