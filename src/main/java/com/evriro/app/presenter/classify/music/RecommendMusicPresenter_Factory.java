/*
 * Creates RecommendMusicPresenter objects for Dagger. The factory holds a Provider of
 * RetrofitHelper; get calls the static provideInstance, which asks that provider for a helper and
 * constructs a new presenter with it, so repeated get calls give separate presenters.
 */
package com.evriro.app.presenter.classify.music;

import com.evriro.app.http.RetrofitHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RecommendMusicPresenter_Factory implements Factory<RecommendMusicPresenter> {
  private final Provider<RetrofitHelper> retrofitHelperProvider;

  public RecommendMusicPresenter_Factory(Provider<RetrofitHelper> retrofitHelperProvider) {
    this.retrofitHelperProvider = retrofitHelperProvider;
  }

  @Override
  public RecommendMusicPresenter get() {
    return provideInstance(retrofitHelperProvider);
  }

  public static RecommendMusicPresenter provideInstance(
      Provider<RetrofitHelper> retrofitHelperProvider) {
    // The helper is requested here each time, so the provider decides whether callers share one
    // helper.
    return new RecommendMusicPresenter(retrofitHelperProvider.get());
  }

  public static RecommendMusicPresenter_Factory create(
      Provider<RetrofitHelper> retrofitHelperProvider) {
    return new RecommendMusicPresenter_Factory(retrofitHelperProvider);
  }

  /** Proxies {@link RecommendMusicPresenter#RecommendMusicPresenter(RetrofitHelper)}. */
  public static RecommendMusicPresenter newRecommendMusicPresenter(RetrofitHelper retrofitHelper) {
    return new RecommendMusicPresenter(retrofitHelper);
  }
}
