/*
 * Builds SchoolPresenter instances for dependency injection from a Provider of RetrofitHelper.
 */
package com.evriro.app.presenter.mine;

import com.evriro.app.http.RetrofitHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SchoolPresenter_Factory implements Factory<SchoolPresenter> {
  private final Provider<RetrofitHelper> retrofitHelperProvider;

  public SchoolPresenter_Factory(Provider<RetrofitHelper> retrofitHelperProvider) {
    this.retrofitHelperProvider = retrofitHelperProvider;
  }

  @Override
  public SchoolPresenter get() {
    // Asks the provider for a RetrofitHelper on every call, so each get() constructs a new
    // presenter.
    return provideInstance(retrofitHelperProvider);
  }

  public static SchoolPresenter provideInstance(Provider<RetrofitHelper> retrofitHelperProvider) {
    return new SchoolPresenter(retrofitHelperProvider.get());
  }

  /**
   * Wraps the provider without calling it, so no RetrofitHelper is requested until get() runs.
   */
  public static SchoolPresenter_Factory create(Provider<RetrofitHelper> retrofitHelperProvider) {
    return new SchoolPresenter_Factory(retrofitHelperProvider);
  }

  /**
   * Skips the provider and builds a presenter from a helper the caller already holds.
   */
  public static SchoolPresenter newSchoolPresenter(RetrofitHelper retrofitHelper) {
    return new SchoolPresenter(retrofitHelper);
  }
}
