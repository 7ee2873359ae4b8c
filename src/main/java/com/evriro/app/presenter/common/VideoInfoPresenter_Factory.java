/*
 * Dagger Factory that builds VideoInfoPresenter from a Provider of RetrofitHelper. get() delegates
 * to provideInstance, which asks the provider for a helper and constructs a new presenter on each
 * call. The factory itself keeps no presenter instance.
 */
package com.evriro.app.presenter.common;

import com.evriro.app.http.RetrofitHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VideoInfoPresenter_Factory implements Factory<VideoInfoPresenter> {
    private final Provider<RetrofitHelper> retrofitHelperProvider;

    public VideoInfoPresenter_Factory(Provider<RetrofitHelper> retrofitHelperProvider) {
        this.retrofitHelperProvider = retrofitHelperProvider;
    }

    @Override
    public VideoInfoPresenter get() {
        return provideInstance(retrofitHelperProvider);
    }

    public static VideoInfoPresenter provideInstance(Provider<RetrofitHelper> retrofitHelperProvider) {
        return new VideoInfoPresenter(retrofitHelperProvider.get());
    }

    public static VideoInfoPresenter_Factory create(Provider<RetrofitHelper> retrofitHelperProvider) {
        return new VideoInfoPresenter_Factory(retrofitHelperProvider);
    }

    /**
     * Builds a presenter from a helper the caller already has, without going through the provider.
     */
    public static VideoInfoPresenter newVideoInfoPresenter(RetrofitHelper retrofitHelper) {
        return new VideoInfoPresenter(retrofitHelper);
    }
}
