/*
 * Dagger factory for ManageUserPresenter. get and provideInstance resolve the RetrofitHelper
 * provider on each call and return a new presenter. create wraps a provider in a factory, and
 * newManageUserPresenter builds from a helper that is already built.
 */
package com.evriro.app.presenter.community;

import com.evriro.app.http.RetrofitHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ManageUserPresenter_Factory implements Factory<ManageUserPresenter> {
  private final Provider<RetrofitHelper> retrofitHelperProvider;

  public ManageUserPresenter_Factory(Provider<RetrofitHelper> retrofitHelperProvider) {
    this.retrofitHelperProvider = retrofitHelperProvider;
  }

  @Override
  public ManageUserPresenter get() {
    return provideInstance(retrofitHelperProvider);
  }

  public static ManageUserPresenter provideInstance(
      Provider<RetrofitHelper> retrofitHelperProvider) {
    return new ManageUserPresenter(retrofitHelperProvider.get());
  }

  public static ManageUserPresenter_Factory create(Provider<RetrofitHelper> retrofitHelperProvider) {
    return new ManageUserPresenter_Factory(retrofitHelperProvider);
  }

  public static ManageUserPresenter newManageUserPresenter(RetrofitHelper retrofitHelper) {
    return new ManageUserPresenter(retrofitHelper);
  }
}
