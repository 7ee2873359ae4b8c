/*
 * Implements the Dagger Factory for LoginPresenter. It keeps one Provider for each of the four
 * constructor arguments and builds a new presenter on every get(), so nothing is cached. create
 * wraps the providers in a factory, and newLoginPresenter builds a presenter from instances the
 * caller already has.
 */
package com.evriro.app.presenter.login;

import android.app.Activity;

import com.evriro.app.http.RetrofitHelper;
import com.evriro.app.model.db.RealmHelper;
import com.evriro.app.utils.SharedPreferencesUtil;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginPresenter_Factory implements Factory<LoginPresenter> {
  private final Provider<RetrofitHelper> retrofitHelperProvider;

  private final Provider<SharedPreferencesUtil> sharedPreferencesUtilProvider;

  private final Provider<Activity> activityProvider;

  private final Provider<RealmHelper> realmHelperProvider;

  public LoginPresenter_Factory(Provider<RetrofitHelper> retrofitHelperProvider, Provider<SharedPreferencesUtil> sharedPreferencesUtilProvider, Provider<Activity> activityProvider, Provider<RealmHelper> realmHelperProvider) {  
    this.retrofitHelperProvider = retrofitHelperProvider;
    this.sharedPreferencesUtilProvider = sharedPreferencesUtilProvider;
    this.activityProvider = activityProvider;
    this.realmHelperProvider = realmHelperProvider;
  }

  @Override
  public LoginPresenter get() {  
    // Each call asks every provider again and returns a new LoginPresenter.
    return provideInstance(retrofitHelperProvider, sharedPreferencesUtilProvider, activityProvider, realmHelperProvider);
  }

  public static LoginPresenter provideInstance(Provider<RetrofitHelper> retrofitHelperProvider, Provider<SharedPreferencesUtil> sharedPreferencesUtilProvider, Provider<Activity> activityProvider, Provider<RealmHelper> realmHelperProvider) {  
    // The arguments follow the constructor order: RetrofitHelper, SharedPreferencesUtil, Activity,
    // RealmHelper.
    return new LoginPresenter(retrofitHelperProvider.get(), sharedPreferencesUtilProvider.get(), activityProvider.get(), realmHelperProvider.get());
  }

  public static LoginPresenter_Factory create(Provider<RetrofitHelper> retrofitHelperProvider, Provider<SharedPreferencesUtil> sharedPreferencesUtilProvider, Provider<Activity> activityProvider, Provider<RealmHelper> realmHelperProvider) {  
    // Only stores the providers. No presenter is built until get() is called.
    return new LoginPresenter_Factory(retrofitHelperProvider, sharedPreferencesUtilProvider, activityProvider, realmHelperProvider);
  }

  public static LoginPresenter newLoginPresenter(RetrofitHelper retrofitHelper, SharedPreferencesUtil sharedPreferencesUtil, Activity activity, RealmHelper realmHelper) {  
    // Skips the providers and passes the given instances straight to the constructor.
    return new LoginPresenter(retrofitHelper, sharedPreferencesUtil, activity, realmHelper);
  }
}
