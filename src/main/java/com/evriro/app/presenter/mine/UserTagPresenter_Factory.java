/*
 * Dagger Factory for UserTagPresenter that supplies its single RetrofitHelper dependency from a
 * provider.
 */
package com.evriro.app.presenter.mine;

import com.evriro.app.http.RetrofitHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserTagPresenter_Factory implements Factory<UserTagPresenter> {
  private final Provider<RetrofitHelper> retrofitHelperProvider;

  public UserTagPresenter_Factory(Provider<RetrofitHelper> retrofitHelperProvider) {
    this.retrofitHelperProvider = retrofitHelperProvider;
  }

  @Override
  public UserTagPresenter get() {
    // Builds a new presenter on every call.
    return provideInstance(retrofitHelperProvider);
  }

  public static UserTagPresenter provideInstance(Provider<RetrofitHelper> retrofitHelperProvider) {
    return new UserTagPresenter(retrofitHelperProvider.get());
  }

  public static UserTagPresenter_Factory create(Provider<RetrofitHelper> retrofitHelperProvider) {
    return new UserTagPresenter_Factory(retrofitHelperProvider);
  }

  /**
   * Direct construction path for callers that already have the dependency.
   */
  public static UserTagPresenter newUserTagPresenter(RetrofitHelper retrofitHelper) {
    return new UserTagPresenter(retrofitHelper);
  }
}
