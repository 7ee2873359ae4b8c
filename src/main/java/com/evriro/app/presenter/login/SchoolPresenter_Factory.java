/*
 * Builds SchoolPresenter for dependency injection from a RetrofitHelper provider. get and
 * provideInstance fetch a helper from the provider for each presenter, create only wraps the
 * provider, and newSchoolPresenter takes a ready helper.
 */
package com.evriro.app.presenter.login;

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
    return provideInstance(retrofitHelperProvider);
  }

  public static SchoolPresenter provideInstance(Provider<RetrofitHelper> retrofitHelperProvider) {
    // Calls the provider once for each presenter built.
    return new SchoolPresenter(retrofitHelperProvider.get());
  }

  public static SchoolPresenter_Factory create(Provider<RetrofitHelper> retrofitHelperProvider) {
    return new SchoolPresenter_Factory(retrofitHelperProvider);
  }

  public static SchoolPresenter newSchoolPresenter(RetrofitHelper retrofitHelper) {
    return new SchoolPresenter(retrofitHelper);
  }
}
