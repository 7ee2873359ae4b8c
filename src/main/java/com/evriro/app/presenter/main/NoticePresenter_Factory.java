/*
 * Builds NoticePresenter for Dagger from Providers of RetrofitHelper and SharedPreferencesUtil,
 * asking both providers for a value on every get call. create wraps providers in a new factory,
 * and provideInstance is the shared construction step. newNoticePresenter skips the providers and
 * takes objects already in hand.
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
public final class NoticePresenter_Factory implements Factory<NoticePresenter> {
    private final Provider<RetrofitHelper> retrofitHelperProvider;
    private final Provider<SharedPreferencesUtil> sharedPreferencesUtilProvider;

    public NoticePresenter_Factory(
            Provider<RetrofitHelper> retrofitHelperProvider,
            Provider<SharedPreferencesUtil> sharedPreferencesUtilProvider) {
        this.retrofitHelperProvider = retrofitHelperProvider;
        this.sharedPreferencesUtilProvider = sharedPreferencesUtilProvider;
    }

    @Override
    public NoticePresenter get() {
        // Routes through provideInstance, so the instance path and the static path build the
        // presenter the same way.
        return provideInstance(retrofitHelperProvider, sharedPreferencesUtilProvider);
    }

    public static NoticePresenter provideInstance(Provider<RetrofitHelper> retrofitHelperProvider, Provider<SharedPreferencesUtil> sharedPreferencesUtilProvider) {
        // Returns a new presenter per call; this class caches nothing.
        return new NoticePresenter(retrofitHelperProvider.get(), sharedPreferencesUtilProvider.get());
    }

    public static NoticePresenter_Factory create(
            Provider<RetrofitHelper> retrofitHelperProvider, Provider<SharedPreferencesUtil> sharedPreferencesUtilProvider) {
        return new NoticePresenter_Factory(retrofitHelperProvider, sharedPreferencesUtilProvider);
    }

    public static NoticePresenter newNoticePresenter(RetrofitHelper retrofitHelper, SharedPreferencesUtil sharedPreferencesUtil){
        return new NoticePresenter(retrofitHelper,sharedPreferencesUtil);
    }
}
