/*
 * Builds MainPresenter instances for Dagger from two Providers, taking a RetrofitHelper and a
 * SharedPreferencesUtil from them on each get call. create wraps the providers in a factory, and
 * provideInstance does the construction. newMainPresenter builds from objects already in hand,
 * without providers.
 */
package com.evriro.app.presenter.main;

import com.evriro.app.http.RetrofitHelper;
import com.evriro.app.utils.SharedPreferencesUtil;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Presenter构造器提供
 */
@SuppressWarnings("all")
public final class MainPresenter_Factory implements Factory<MainPresenter> {
    private final Provider<RetrofitHelper> retrofitHelperProvider;
    private final Provider<SharedPreferencesUtil> sharedPreferencesUtilProvider;

    public MainPresenter_Factory(
            Provider<RetrofitHelper> retrofitHelperProvider,
            Provider<SharedPreferencesUtil> sharedPreferencesUtilProvider) {
        this.retrofitHelperProvider = retrofitHelperProvider;
        this.sharedPreferencesUtilProvider = sharedPreferencesUtilProvider;
    }

    @Override
    public MainPresenter get() {
        // Delegates to the static builder, so the factory path and the static path construct the
        // presenter the same way.
        return provideInstance(retrofitHelperProvider, sharedPreferencesUtilProvider);
    }

    public static MainPresenter provideInstance(Provider<RetrofitHelper> retrofitHelperProvider, Provider<SharedPreferencesUtil> sharedPreferencesUtilProvider) {
        // Each call yields a new MainPresenter; whether the helpers are shared depends on the
        // providers passed in.
        return new MainPresenter(retrofitHelperProvider.get(), sharedPreferencesUtilProvider.get());
    }

    public static MainPresenter_Factory create(
            Provider<RetrofitHelper> retrofitHelperProvider, Provider<SharedPreferencesUtil> sharedPreferencesUtilProvider) {
        return new MainPresenter_Factory(retrofitHelperProvider, sharedPreferencesUtilProvider);
    }

    public static MainPresenter newMainPresenter(RetrofitHelper retrofitHelper, SharedPreferencesUtil sharedPreferencesUtil) {
        return new MainPresenter(retrofitHelper, sharedPreferencesUtil);
    }
}
