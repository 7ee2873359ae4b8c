package com.evriro.app.presenter.school;

import com.evriro.app.http.RetrofitHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger Factory for TalentPresenter that builds it from a RetrofitHelper provider.
 */
public final class TalentPresenter_Factory implements Factory<TalentPresenter> {
  private final Provider<RetrofitHelper> retrofitHelperProvider;

  public TalentPresenter_Factory(Provider<RetrofitHelper> retrofitHelperProvider) {
    this.retrofitHelperProvider = retrofitHelperProvider;
  }

  @Override
  public TalentPresenter get() {
    // Returns a new presenter each time get() is called.
    return provideInstance(retrofitHelperProvider);
  }

  public static TalentPresenter provideInstance(Provider<RetrofitHelper> retrofitHelperProvider) {
    return new TalentPresenter(retrofitHelperProvider.get());
  }

  public static TalentPresenter_Factory create(Provider<RetrofitHelper> retrofitHelperProvider) {
    return new TalentPresenter_Factory(retrofitHelperProvider);
  }

  /**
   * Direct construction path for callers that already hold a RetrofitHelper.
   */
  public static TalentPresenter newTalentPresenter(RetrofitHelper retrofitHelper) {
    return new TalentPresenter(retrofitHelper);
  }
}
