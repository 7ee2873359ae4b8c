/*
 * Dagger Factory for ChangePwPresenter that holds a RetrofitHelper provider and a
 * SharedPreferencesUtil provider. get goes through provideInstance, which reads both providers and
 * constructs a new presenter on each call. create builds the factory from providers, and
 * newChangePwPresenter constructs the presenter from ready instances.
 */
package com.evriro.app.presenter.userCneter;

import com.evriro.app.http.RetrofitHelper;
import com.evriro.app.utils.SharedPreferencesUtil;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChangePwPresenter_Factory implements Factory<ChangePwPresenter> {
  private final Provider<RetrofitHelper> retrofitHelperProvider;

  private final Provider<SharedPreferencesUtil> sharedPreferencesUtilProvider;

  public ChangePwPresenter_Factory(
      Provider<RetrofitHelper> retrofitHelperProvider,
      Provider<SharedPreferencesUtil> sharedPreferencesUtilProvider) {
    this.retrofitHelperProvider = retrofitHelperProvider;
    this.sharedPreferencesUtilProvider = sharedPreferencesUtilProvider;
  }

  @Override
  public ChangePwPresenter get() {
    return provideInstance(retrofitHelperProvider, sharedPreferencesUtilProvider);
  }

  public static ChangePwPresenter provideInstance(
      Provider<RetrofitHelper> retrofitHelperProvider,
      Provider<SharedPreferencesUtil> sharedPreferencesUtilProvider) {
    // The helper comes before the preferences here, matching ChangePwPresenter's own parameter
    // order, which is the reverse of ArchivesPresenter's.
    return new ChangePwPresenter(retrofitHelperProvider.get(), sharedPreferencesUtilProvider.get());
  }

  public static ChangePwPresenter_Factory create(
      Provider<RetrofitHelper> retrofitHelperProvider,
      Provider<SharedPreferencesUtil> sharedPreferencesUtilProvider) {
    return new ChangePwPresenter_Factory(retrofitHelperProvider, sharedPreferencesUtilProvider);
  }

  public static ChangePwPresenter newChangePwPresenter(
      RetrofitHelper retrofitHelper, SharedPreferencesUtil sharedPreferencesUtil) {
    return new ChangePwPresenter(retrofitHelper, sharedPreferencesUtil);
  }
}
