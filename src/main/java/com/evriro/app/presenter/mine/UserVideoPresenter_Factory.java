/*
 * Dagger Factory for UserVideoPresenter. It takes a RetrofitHelper from a provider whenever a
 * presenter is built.
 */
package com.evriro.app.presenter.mine;

import com.evriro.app.http.RetrofitHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserVideoPresenter_Factory implements Factory<UserVideoPresenter> {
  private final Provider<RetrofitHelper> retrofitHelperProvider;

  public UserVideoPresenter_Factory(Provider<RetrofitHelper> retrofitHelperProvider) {
    this.retrofitHelperProvider = retrofitHelperProvider;
  }

  @Override
  public UserVideoPresenter get() {
    // Returns a fresh presenter, so its year, month and day state starts empty each time.
    return provideInstance(retrofitHelperProvider);
  }

  public static UserVideoPresenter provideInstance(
      Provider<RetrofitHelper> retrofitHelperProvider) {
    return new UserVideoPresenter(retrofitHelperProvider.get());
  }

  public static UserVideoPresenter_Factory create(
      Provider<RetrofitHelper> retrofitHelperProvider) {
    return new UserVideoPresenter_Factory(retrofitHelperProvider);
  }

  /**
   * Direct construction for callers that already hold a RetrofitHelper.
   */
  public static UserVideoPresenter newUserVideoPresenter(RetrofitHelper retrofitHelper) {
    return new UserVideoPresenter(retrofitHelper);
  }
}
