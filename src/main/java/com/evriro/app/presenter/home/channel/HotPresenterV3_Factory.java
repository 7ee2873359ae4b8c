/*
 * Dagger Factory for HotPresenterV3. get() resolves a RetrofitHelper from the stored provider and
 * builds a new presenter on each call. create() only wraps the provider, and newHotPresenterV3
 * builds a presenter from an existing helper.
 */
package com.evriro.app.presenter.home.channel;

import com.evriro.app.http.RetrofitHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HotPresenterV3_Factory implements Factory<HotPresenterV3> {
  private final Provider<RetrofitHelper> retrofitHelperProvider;

  public HotPresenterV3_Factory(Provider<RetrofitHelper> retrofitHelperProvider) {
    this.retrofitHelperProvider = retrofitHelperProvider;
  }

  @Override
  public HotPresenterV3 get() {
    return provideInstance(retrofitHelperProvider);
  }

  public static HotPresenterV3 provideInstance(
      Provider<RetrofitHelper> retrofitHelperProvider) {
    // The provider is asked on each build, not when the factory is made.
    return new HotPresenterV3(retrofitHelperProvider.get());
  }

  public static HotPresenterV3_Factory create(Provider<RetrofitHelper> retrofitHelperProvider) {
    return new HotPresenterV3_Factory(retrofitHelperProvider);
  }

  public static HotPresenterV3 newHotPresenterV3(RetrofitHelper retrofitHelper) {
    return new HotPresenterV3(retrofitHelper);
  }
}
