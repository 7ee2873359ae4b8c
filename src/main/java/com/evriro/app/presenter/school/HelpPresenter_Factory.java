/*
 * Dagger Factory for HelpPresenter. It holds providers for both constructor dependencies and asks
 * each for an instance whenever a presenter is built.
 */
package com.evriro.app.presenter.school;

import com.evriro.app.http.RetrofitHelper;
import com.evriro.app.utils.SharedPreferencesUtil;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HelpPresenter_Factory implements Factory<HelpPresenter> {
  private final Provider<RetrofitHelper> retrofitHelperProvider;

  /**
   * Provides the SharedPreferencesUtil that HelpPresenter reads the user id from.
   */
  private final Provider<SharedPreferencesUtil> sharedPreferencesUtilProvider;

  public HelpPresenter_Factory(
      Provider<RetrofitHelper> retrofitHelperProvider,
      Provider<SharedPreferencesUtil> sharedPreferencesUtilProvider) {
    this.retrofitHelperProvider = retrofitHelperProvider;
    this.sharedPreferencesUtilProvider = sharedPreferencesUtilProvider;
  }

  @Override
  public HelpPresenter get() {
    // Each call builds a new HelpPresenter from whatever the two providers return at that moment.
    return provideInstance(retrofitHelperProvider, sharedPreferencesUtilProvider);
  }

  public static HelpPresenter provideInstance(
      Provider<RetrofitHelper> retrofitHelperProvider,
      Provider<SharedPreferencesUtil> sharedPreferencesUtilProvider) {
    // Arguments are fetched in constructor order: RetrofitHelper first, then
    // SharedPreferencesUtil.
    return new HelpPresenter(retrofitHelperProvider.get(), sharedPreferencesUtilProvider.get());
  }

  public static HelpPresenter_Factory create(
      Provider<RetrofitHelper> retrofitHelperProvider,
      Provider<SharedPreferencesUtil> sharedPreferencesUtilProvider) {
    // Wraps the two providers without calling either one yet.
    return new HelpPresenter_Factory(retrofitHelperProvider, sharedPreferencesUtilProvider);
  }

  public static HelpPresenter newHelpPresenter(
      RetrofitHelper retrofitHelper, SharedPreferencesUtil sharedPreferencesUtil) {
    // Direct construction path for callers that already hold both dependencies.
    return new HelpPresenter(retrofitHelper, sharedPreferencesUtil);
  }
}
