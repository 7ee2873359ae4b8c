/*
 * Dagger factory for SearchAllPresenter. Each get() reads the RetrofitHelper provider and
 * constructs a fresh presenter through provideInstance. create wraps a provider, and
 * newSearchAllPresenter builds a presenter from a RetrofitHelper already available.
 */
package com.evriro.app.presenter.common;

import com.evriro.app.http.RetrofitHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchAllPresenter_Factory implements Factory<SearchAllPresenter> {
  private final Provider<RetrofitHelper> retrofitHelperProvider;

  public SearchAllPresenter_Factory(Provider<RetrofitHelper> retrofitHelperProvider) {
    this.retrofitHelperProvider = retrofitHelperProvider;
  }

  @Override
  public SearchAllPresenter get() {
    return provideInstance(retrofitHelperProvider);
  }

  public static SearchAllPresenter provideInstance(Provider<RetrofitHelper> retrofitHelperProvider) {
    // No instance is kept, so calling get() twice builds two presenters.
    return new SearchAllPresenter(retrofitHelperProvider.get());
  }

  public static SearchAllPresenter_Factory create(Provider<RetrofitHelper> retrofitHelperProvider) {
    return new SearchAllPresenter_Factory(retrofitHelperProvider);
  }

  public static SearchAllPresenter newSearchAllPresenter(RetrofitHelper retrofitHelper) {
    return new SearchAllPresenter(retrofitHelper);
  }
}
