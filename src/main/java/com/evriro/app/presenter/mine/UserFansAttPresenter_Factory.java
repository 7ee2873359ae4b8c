/*
 * Dagger Factory that builds UserFansAttPresenter from a RetrofitHelper provider, either through
 * the provider or directly from a ready instance.
 */
package com.evriro.app.presenter.mine;

import com.evriro.app.http.RetrofitHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserFansAttPresenter_Factory implements Factory<UserFansAttPresenter> {
  private final Provider<RetrofitHelper> retrofitHelperProvider;

  public UserFansAttPresenter_Factory(Provider<RetrofitHelper> retrofitHelperProvider) {
    this.retrofitHelperProvider = retrofitHelperProvider;
  }

  @Override
  public UserFansAttPresenter get() {
    // Each get() builds a new presenter and asks the provider for a RetrofitHelper at that moment,
    // not when the factory is created.
    return provideInstance(retrofitHelperProvider);
  }

  public static UserFansAttPresenter provideInstance(
      Provider<RetrofitHelper> retrofitHelperProvider) {
    return new UserFansAttPresenter(retrofitHelperProvider.get());
  }

  public static UserFansAttPresenter_Factory create(
      Provider<RetrofitHelper> retrofitHelperProvider) {
    return new UserFansAttPresenter_Factory(retrofitHelperProvider);
  }

  /**
   * Skips the provider for callers that already hold a RetrofitHelper.
   */
  public static UserFansAttPresenter newUserFansAttPresenter(RetrofitHelper retrofitHelper) {
    return new UserFansAttPresenter(retrofitHelper);
  }
}
