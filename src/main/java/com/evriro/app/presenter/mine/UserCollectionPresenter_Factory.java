/*
 * Builds UserCollectionPresenter instances for dependency injection from a Provider of
 * RetrofitHelper.
 */
package com.evriro.app.presenter.mine;

import com.evriro.app.http.RetrofitHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserCollectionPresenter_Factory implements Factory<UserCollectionPresenter> {
  private final Provider<RetrofitHelper> retrofitHelperProvider;

  public UserCollectionPresenter_Factory(Provider<RetrofitHelper> retrofitHelperProvider) {
    this.retrofitHelperProvider = retrofitHelperProvider;
  }

  @Override
  public UserCollectionPresenter get() {
    // Each get() asks the provider again and returns a new presenter.
    return provideInstance(retrofitHelperProvider);
  }

  public static UserCollectionPresenter provideInstance(
      Provider<RetrofitHelper> retrofitHelperProvider) {
    return new UserCollectionPresenter(retrofitHelperProvider.get());
  }

  /**
   * Stores the provider without calling it.
   */
  public static UserCollectionPresenter_Factory create(
      Provider<RetrofitHelper> retrofitHelperProvider) {
    return new UserCollectionPresenter_Factory(retrofitHelperProvider);
  }

  /**
   * Builds a presenter from an existing helper, bypassing the provider.
   */
  public static UserCollectionPresenter newUserCollectionPresenter(
      RetrofitHelper retrofitHelper) {
    return new UserCollectionPresenter(retrofitHelper);
  }
}
