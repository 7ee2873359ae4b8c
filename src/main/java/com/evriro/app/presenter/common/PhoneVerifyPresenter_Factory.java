/*
 * Builds PhoneVerifyPresenter instances from Providers of RetrofitHelper and
 * SharedPreferencesUtil. get delegates to provideInstance, which pulls one value from each
 * provider per call and passes them to the two-argument constructor. create stores both providers
 * in a new factory, and newPhoneVerifyPresenter takes ready instances instead of providers.
 */
package com.evriro.app.presenter.common;

import com.evriro.app.http.RetrofitHelper;
import com.evriro.app.utils.SharedPreferencesUtil;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PhoneVerifyPresenter_Factory implements Factory<PhoneVerifyPresenter> {
  /**
   * Called once for each presenter built, inside provideInstance.
   */
  private final Provider<RetrofitHelper> retrofitHelperProvider;

  /**
   * Called once for each presenter built, inside provideInstance.
   */
  private final Provider<SharedPreferencesUtil> sharedPreferencesUtilProvider;

  public PhoneVerifyPresenter_Factory(
      Provider<RetrofitHelper> retrofitHelperProvider,
      Provider<SharedPreferencesUtil> sharedPreferencesUtilProvider) {  
    this.retrofitHelperProvider = retrofitHelperProvider;
    this.sharedPreferencesUtilProvider = sharedPreferencesUtilProvider;
  }

  @Override
  public PhoneVerifyPresenter get() {  
    // Passes the stored providers through, so each get yields a new presenter.
    return provideInstance(retrofitHelperProvider, sharedPreferencesUtilProvider);
  }

  public static PhoneVerifyPresenter provideInstance(
      Provider<RetrofitHelper> retrofitHelperProvider,
      Provider<SharedPreferencesUtil> sharedPreferencesUtilProvider) {  
    // Argument order must match the constructor: the helper first, the preferences second.
    return new PhoneVerifyPresenter(retrofitHelperProvider.get(), sharedPreferencesUtilProvider.get());
  }

  public static PhoneVerifyPresenter_Factory create(
      Provider<RetrofitHelper> retrofitHelperProvider,
      Provider<SharedPreferencesUtil> sharedPreferencesUtilProvider) {  
    return new PhoneVerifyPresenter_Factory(retrofitHelperProvider, sharedPreferencesUtilProvider);
  }

  /**
   * Skips the providers, for callers that already hold both dependencies.
   */
  public static PhoneVerifyPresenter newPhoneVerifyPresenter(
      RetrofitHelper retrofitHelper, SharedPreferencesUtil sharedPreferencesUtil) {  
    return new PhoneVerifyPresenter(retrofitHelper, sharedPreferencesUtil);
  }
}
