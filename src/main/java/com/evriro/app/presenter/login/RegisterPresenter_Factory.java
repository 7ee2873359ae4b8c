/*
 * Builds RegisterPresenter for dependency injection from four Providers, one for each constructor
 * argument. The instance path, get and provideInstance, calls each provider's get once per
 * presenter built. create only wraps the providers, and newRegisterPresenter takes ready instances
 * and skips the providers entirely.
 */
package com.evriro.app.presenter.login;

import com.obs.services.ObsClient;
import com.evriro.app.http.RetrofitHelper;
import com.evriro.app.model.db.RealmHelper;
import com.evriro.app.utils.SharedPreferencesUtil;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RegisterPresenter_Factory implements Factory<RegisterPresenter> {
   private final Provider<RetrofitHelper> retrofitHelperProvider;

  private final Provider<ObsClient> obsClientProvider;

  private final Provider<SharedPreferencesUtil> sharedPreferencesUtilProvider;

  private final Provider<RealmHelper> realmHelperProvider;

  public RegisterPresenter_Factory(Provider<RetrofitHelper> retrofitHelperProvider,
      Provider<ObsClient> obsClientProvider,
      Provider<SharedPreferencesUtil> sharedPreferencesUtilProvider,
      Provider<RealmHelper> realmHelperProvider) {
    this.retrofitHelperProvider = retrofitHelperProvider;
    this.obsClientProvider = obsClientProvider;
    this.sharedPreferencesUtilProvider = sharedPreferencesUtilProvider;
    this.realmHelperProvider = realmHelperProvider;
  }

  @Override
  public RegisterPresenter get() {
    // Delegates to the static builder, so both paths construct the presenter the same way.
    return provideInstance(retrofitHelperProvider, obsClientProvider,
        sharedPreferencesUtilProvider, realmHelperProvider);
  }

  public static RegisterPresenter provideInstance(Provider<RetrofitHelper> retrofitHelperProvider,
      Provider<ObsClient> obsClientProvider,
      Provider<SharedPreferencesUtil> sharedPreferencesUtilProvider,
      Provider<RealmHelper> realmHelperProvider) {
    // The argument order must match the RegisterPresenter constructor: Retrofit helper, storage
    // client, preferences, Realm helper.
    return new RegisterPresenter(retrofitHelperProvider.get(), obsClientProvider.get(),
        sharedPreferencesUtilProvider.get(), realmHelperProvider.get());
  }

  /**
   * Stores the providers without calling any of them. Nothing is resolved until get runs.
   */
  public static RegisterPresenter_Factory create(Provider<RetrofitHelper> retrofitHelperProvider,
      Provider<ObsClient> obsClientProvider,
      Provider<SharedPreferencesUtil> sharedPreferencesUtilProvider,
      Provider<RealmHelper> realmHelperProvider) {
    return new RegisterPresenter_Factory(retrofitHelperProvider, obsClientProvider,
        sharedPreferencesUtilProvider, realmHelperProvider);
  }

  /**
   * For callers that already hold all four dependencies.
   */
  public static RegisterPresenter newRegisterPresenter(RetrofitHelper retrofitHelper,
      ObsClient obsClient, SharedPreferencesUtil sharedPreferencesUtil, RealmHelper realmHelper) {
    return new RegisterPresenter(retrofitHelper, obsClient, sharedPreferencesUtil, realmHelper);
  }
}
