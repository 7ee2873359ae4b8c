package com.evriro.app.presenter.school;

import com.evriro.app.http.RetrofitHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger Factory for MusicianPresenter that supplies its RetrofitHelper from a provider.
 */
public final class MusicianPresenter_Factory implements Factory<MusicianPresenter> {
  private final Provider<RetrofitHelper> retrofitHelperProvider;

  public MusicianPresenter_Factory(Provider<RetrofitHelper> retrofitHelperProvider) {
    this.retrofitHelperProvider = retrofitHelperProvider;
  }

  @Override
  public MusicianPresenter get() {
    // Builds a new presenter on every call.
    return provideInstance(retrofitHelperProvider);
  }

  public static MusicianPresenter provideInstance(
      Provider<RetrofitHelper> retrofitHelperProvider) {
    return new MusicianPresenter(retrofitHelperProvider.get());
  }

  public static MusicianPresenter_Factory create(
      Provider<RetrofitHelper> retrofitHelperProvider) {
    return new MusicianPresenter_Factory(retrofitHelperProvider);
  }

  /**
   * Constructs directly for callers that already hold a RetrofitHelper.
   */
  public static MusicianPresenter newMusicianPresenter(RetrofitHelper retrofitHelper) {
    return new MusicianPresenter(retrofitHelper);
  }
}
