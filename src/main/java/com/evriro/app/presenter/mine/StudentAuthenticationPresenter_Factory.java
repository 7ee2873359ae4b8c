/*
 * Builds StudentAuthenticationPresenter instances for dependency injection from Providers of
 * RetrofitHelper and ObsClient.
 */
package com.evriro.app.presenter.mine;

import com.obs.services.ObsClient;
import com.evriro.app.http.RetrofitHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StudentAuthenticationPresenter_Factory implements Factory<StudentAuthenticationPresenter> {
  private final Provider<RetrofitHelper> retrofitHelperProvider;

  private final Provider<ObsClient> obsClientProvider;

  public StudentAuthenticationPresenter_Factory(Provider<RetrofitHelper> retrofitHelperProvider,
      Provider<ObsClient> obsClientProvider) {
    this.retrofitHelperProvider = retrofitHelperProvider;
    this.obsClientProvider = obsClientProvider;
  }

  @Override
  public StudentAuthenticationPresenter get() {
    // Each call asks both providers again, so every get() returns a new presenter.
    return provideInstance(retrofitHelperProvider, obsClientProvider);
  }

  public static StudentAuthenticationPresenter provideInstance(
      Provider<RetrofitHelper> retrofitHelperProvider, Provider<ObsClient> obsClientProvider) {
    // The helper is requested before the client, matching the constructor's parameter order.
    return new StudentAuthenticationPresenter(retrofitHelperProvider.get(), obsClientProvider.get());
  }

  /**
   * Stores the providers without calling them, so dependencies are requested only when get() runs.
   */
  public static StudentAuthenticationPresenter_Factory create(
      Provider<RetrofitHelper> retrofitHelperProvider, Provider<ObsClient> obsClientProvider) {
    return new StudentAuthenticationPresenter_Factory(retrofitHelperProvider, obsClientProvider);
  }

  /**
   * Builds a presenter directly from dependencies the caller already holds, bypassing the
   * providers.
   */
  public static StudentAuthenticationPresenter newStudentAuthenticationPresenter(
      RetrofitHelper retrofitHelper, ObsClient obsClient) {
    return new StudentAuthenticationPresenter(retrofitHelper, obsClient);
  }
}
