/*
 * Dagger factory for VideoCommentPresenter with providers for RetrofitHelper and RealmHelper.
 * get() and provideInstance query both providers and build a new presenter on each call. create
 * only stores the providers, and newVideoCommentPresenter takes both helpers directly.
 */
package com.evriro.app.presenter.common;

import com.evriro.app.http.RetrofitHelper;
import com.evriro.app.model.db.RealmHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VideoCommentPresenter_Factory implements Factory<VideoCommentPresenter> {
    private final Provider<RetrofitHelper> retrofitHelperProvider;
    private final Provider<RealmHelper> realmHelperProvider;

    public VideoCommentPresenter_Factory(Provider<RetrofitHelper> retrofitHelperProvider, Provider<RealmHelper> realmHelperProvider) {
        this.retrofitHelperProvider = retrofitHelperProvider;
        this.realmHelperProvider = realmHelperProvider;
    }

    @Override
    public VideoCommentPresenter get() {
        return provideInstance(retrofitHelperProvider, realmHelperProvider);
    }

    public static VideoCommentPresenter provideInstance(Provider<RetrofitHelper> retrofitHelperProvider, Provider<RealmHelper> realmHelperProvider) {
        // Neither provider is read until this runs, so any failure inside a provider appears only
        // at this point.
        return new VideoCommentPresenter(retrofitHelperProvider.get(), realmHelperProvider.get());
    }

    public static VideoCommentPresenter_Factory create(Provider<RetrofitHelper> retrofitHelperProvider, Provider<RealmHelper> realmHelperProvider) {
        return new VideoCommentPresenter_Factory(retrofitHelperProvider, realmHelperProvider);
    }

    public static VideoCommentPresenter newVideoCommentPresenter(RetrofitHelper retrofitHelper, RealmHelper realmHelper) {
        return new VideoCommentPresenter(retrofitHelper, realmHelper);
    }
}
