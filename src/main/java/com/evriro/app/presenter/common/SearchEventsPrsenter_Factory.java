/*
 * Dagger factory for SearchEventsPrsenter. get() goes through provideInstance, which takes a
 * RetrofitHelper from the provider and constructs a new presenter each time. create wraps a
 * provider, and newSearchEventsPrsenter builds a presenter from a dependency already in hand.
 */
package com.evriro.app.presenter.common;

import com.evriro.app.http.RetrofitHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchEventsPrsenter_Factory implements Factory<SearchEventsPrsenter> {
  private final Provider<RetrofitHelper> retrofitHelperProvider;

  public SearchEventsPrsenter_Factory(Provider<RetrofitHelper> retrofitHelperProvider) {
    this.retrofitHelperProvider = retrofitHelperProvider;
  }

  @Override
  public SearchEventsPrsenter get() {
    return provideInstance(retrofitHelperProvider);
  }

  public static SearchEventsPrsenter provideInstance(Provider<RetrofitHelper> retrofitHelperProvider
      ) {
    // Nothing is cached here, so each call constructs a separate instance.
    return new SearchEventsPrsenter(retrofitHelperProvider.get());
  }

  public static SearchEventsPrsenter_Factory create(Provider<RetrofitHelper> retrofitHelperProvider
      ) {
    return new SearchEventsPrsenter_Factory(retrofitHelperProvider);
  }

  public static SearchEventsPrsenter newSearchEventsPrsenter(RetrofitHelper retrofitHelper) {
    return new SearchEventsPrsenter(retrofitHelper);
  }
}
