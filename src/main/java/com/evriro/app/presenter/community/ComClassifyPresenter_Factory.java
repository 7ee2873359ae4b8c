/*
 * Dagger factory that builds ComClassifyPresenter from a Provider of RetrofitHelper. get() goes
 * through provideInstance, which asks the provider for a helper and constructs a new presenter on
 * every call; create wraps a provider in a factory, and newComClassifyPresenter builds a presenter
 * from a helper the caller already holds.
 */
package com.evriro.app.presenter.community;

import com.evriro.app.http.RetrofitHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ComClassifyPresenter_Factory implements Factory<ComClassifyPresenter> {
  private final Provider<RetrofitHelper> retrofitHelperProvider;

  public ComClassifyPresenter_Factory(Provider<RetrofitHelper> retrofitHelperProvider) {
    this.retrofitHelperProvider = retrofitHelperProvider;
  }

  @Override
  public ComClassifyPresenter get() {
    return provideInstance(retrofitHelperProvider);
  }

  public static ComClassifyPresenter provideInstance(
      Provider<RetrofitHelper> retrofitHelperProvider) {
    return new ComClassifyPresenter(retrofitHelperProvider.get());
  }

  public static ComClassifyPresenter_Factory create(
      Provider<RetrofitHelper> retrofitHelperProvider) {
    return new ComClassifyPresenter_Factory(retrofitHelperProvider);
  }

  public static ComClassifyPresenter newComClassifyPresenter(RetrofitHelper retrofitHelper) {
    return new ComClassifyPresenter(retrofitHelper);
  }
}
