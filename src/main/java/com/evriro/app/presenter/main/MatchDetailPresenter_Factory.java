/*
 * Supplies MatchDetailPresenter to Dagger by taking a RetrofitHelper from its Provider on every
 * get call. create wraps a provider in a new factory, and newMatchDetailPresenter builds a
 * presenter directly from a helper already in hand.
 */
package com.evriro.app.presenter.main;

import com.evriro.app.http.RetrofitHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Presenter构造器提供
 */
@SuppressWarnings("all")
public final class MatchDetailPresenter_Factory implements Factory<MatchDetailPresenter> {
    private final Provider<RetrofitHelper> retrofitHelperProvider;

    public MatchDetailPresenter_Factory(
            Provider<RetrofitHelper> retrofitHelperProvider) {
        this.retrofitHelperProvider = retrofitHelperProvider;
    }

    @Override
    public MatchDetailPresenter get() {
        return provideInstance(retrofitHelperProvider);
    }

    public static MatchDetailPresenter provideInstance(Provider<RetrofitHelper> retrofitHelperProvider) {
        // A new presenter is built on every call; nothing is cached here.
        return new MatchDetailPresenter(retrofitHelperProvider.get());
    }

    public static MatchDetailPresenter_Factory create(
            Provider<RetrofitHelper> retrofitHelperProvider) {
        return new MatchDetailPresenter_Factory(retrofitHelperProvider);
    }

    public static MatchDetailPresenter newMatchDetailPresenter(RetrofitHelper retrofitHelper){
        return new MatchDetailPresenter(retrofitHelper);
    }
}
