/*
 * Builds MoviesPresenter objects for Dagger by taking a RetrofitHelper from the stored provider
 * and handing it to the presenter's constructor. The instance method get and the static
 * provideInstance share that path, so each get call makes a new presenter.
 */
package com.evriro.app.presenter.classify.movies;

import com.evriro.app.http.RetrofitHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MoviesPresenter_Factory implements Factory<MoviesPresenter> {
  private final Provider<RetrofitHelper> retrofitHelperProvider;

  public MoviesPresenter_Factory(Provider<RetrofitHelper> retrofitHelperProvider) {
    this.retrofitHelperProvider = retrofitHelperProvider;
  }

  @Override
  public MoviesPresenter get() {
    return provideInstance(retrofitHelperProvider);
  }

  public static MoviesPresenter provideInstance(Provider<RetrofitHelper> retrofitHelperProvider) {
    // The provider is queried on every call, not when the factory is made.
    return new MoviesPresenter(retrofitHelperProvider.get());
  }

  public static MoviesPresenter_Factory create(Provider<RetrofitHelper> retrofitHelperProvider) {
    return new MoviesPresenter_Factory(retrofitHelperProvider);
  }

  /** Proxies {@link MoviesPresenter#MoviesPresenter(RetrofitHelper)}. */
  public static MoviesPresenter newMoviesPresenter(RetrofitHelper retrofitHelper) {
    return new MoviesPresenter(retrofitHelper);
  }
}
