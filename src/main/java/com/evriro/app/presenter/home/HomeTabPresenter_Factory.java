/*
 * Supplies HomeTabPresenter instances to Dagger. get() takes a RetrofitHelper from the stored
 * provider each time and constructs a new presenter. create builds the factory, and
 * newHomeTabPresenter builds a presenter directly from a RetrofitHelper.
 */
package com.evriro.app.presenter.home;

import com.evriro.app.http.RetrofitHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomeTabPresenter_Factory implements Factory<HomeTabPresenter> {
  private final Provider<RetrofitHelper> retrofitHelperProvider;

  public HomeTabPresenter_Factory(Provider<RetrofitHelper> retrofitHelperProvider) {
    this.retrofitHelperProvider = retrofitHelperProvider;
  }

  @Override
  public HomeTabPresenter get() {
    return provideInstance(retrofitHelperProvider);
  }

  public static HomeTabPresenter provideInstance(Provider<RetrofitHelper> retrofitHelperProvider) {
    return new HomeTabPresenter(retrofitHelperProvider.get());
  }

  public static HomeTabPresenter_Factory create(Provider<RetrofitHelper> retrofitHelperProvider) {
    return new HomeTabPresenter_Factory(retrofitHelperProvider);
  }

  public static HomeTabPresenter newHomeTabPresenter(RetrofitHelper retrofitHelper) {
    return new HomeTabPresenter(retrofitHelper);
  }
}
