/*
 * Supplies SearchVideoPresenter instances to dependency injection through Dagger's Factory
 * interface; get pulls a RetrofitHelper from its provider on each call and builds a new presenter,
 * create wraps the provider, and newSearchVideoPresenter builds from a helper already in hand.
 */
package com.evriro.app.presenter.common;

import com.evriro.app.http.RetrofitHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchVideoPresenter_Factory implements Factory<SearchVideoPresenter> {
  private final Provider<RetrofitHelper> retrofitHelperProvider;

  public SearchVideoPresenter_Factory(Provider<RetrofitHelper> retrofitHelperProvider) {
    this.retrofitHelperProvider = retrofitHelperProvider;
  }

  @Override
  public SearchVideoPresenter get() {
    // A new presenter is made on every call, so any sharing of presenters has to come from how
    // this factory is bound.
    return provideInstance(retrofitHelperProvider);
  }

  public static SearchVideoPresenter provideInstance(
      Provider<RetrofitHelper> retrofitHelperProvider) {
    return new SearchVideoPresenter(retrofitHelperProvider.get());
  }

  public static SearchVideoPresenter_Factory create(
      Provider<RetrofitHelper> retrofitHelperProvider) {
    return new SearchVideoPresenter_Factory(retrofitHelperProvider);
  }

  public static SearchVideoPresenter newSearchVideoPresenter(RetrofitHelper retrofitHelper) {
    return new SearchVideoPresenter(retrofitHelper);
  }
}
