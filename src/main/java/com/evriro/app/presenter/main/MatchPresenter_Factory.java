/*
 * Gives Dagger a way to build MatchPresenter: get takes a RetrofitHelper from the stored Provider
 * and calls the constructor. create returns a factory for a provider, and newMatchPresenter builds
 * directly from a helper.
 */
package com.evriro.app.presenter.main;

import com.evriro.app.http.RetrofitHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Presenter构造器提供
 */
@SuppressWarnings("all")
public final class MatchPresenter_Factory implements Factory<MatchPresenter> {
    private final Provider<RetrofitHelper> retrofitHelperProvider;

    public MatchPresenter_Factory(
            Provider<RetrofitHelper> retrofitHelperProvider) {
        this.retrofitHelperProvider = retrofitHelperProvider;
    }

    @Override
    public MatchPresenter get() {
        return provideInstance(retrofitHelperProvider);
    }

    public static MatchPresenter provideInstance(Provider<RetrofitHelper> retrofitHelperProvider) {
        // Each call constructs a new presenter.
        return new MatchPresenter(retrofitHelperProvider.get());
    }

    public static MatchPresenter_Factory create(
            Provider<RetrofitHelper> retrofitHelperProvider) {
        return new MatchPresenter_Factory(retrofitHelperProvider);
    }

    public static MatchPresenter newMatchPresenter(RetrofitHelper retrofitHelper){
        return new MatchPresenter(retrofitHelper);
    }
}
