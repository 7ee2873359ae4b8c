/*
 * Dagger Factory that builds VideoInfoPresenter1 from a Provider of RetrofitHelper. get()
 * delegates to provideInstance, which asks the provider for a helper and constructs a new
 * presenter on each call. The factory itself keeps no presenter instance.
 */
package com.evriro.app.presenter.common;

import com.evriro.app.http.RetrofitHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VideoInfoPresenter1_Factory implements Factory<VideoInfoPresenter1> {
    private final Provider<RetrofitHelper> retrofitHelperProvider;

    public VideoInfoPresenter1_Factory(Provider<RetrofitHelper> retrofitHelperProvider) {
        this.retrofitHelperProvider = retrofitHelperProvider;
    }

    @Override
    public VideoInfoPresenter1 get() {
        return provideInstance(retrofitHelperProvider);
    }

    public static VideoInfoPresenter1 provideInstance(Provider<RetrofitHelper> retrofitHelperProvider) {
        return new VideoInfoPresenter1(retrofitHelperProvider.get());
    }

    public static VideoInfoPresenter1_Factory create(Provider<RetrofitHelper> retrofitHelperProvider) {
        return new VideoInfoPresenter1_Factory(retrofitHelperProvider);
    }

    /**
     * Builds a presenter from a helper the caller already has, without going through the provider.
     */
    public static VideoInfoPresenter1 newVideoInfoPresenter1(RetrofitHelper retrofitHelper) {
        return new VideoInfoPresenter1(retrofitHelper);
    }
}
