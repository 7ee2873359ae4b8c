/*
 * Creates MatchInfoPresenter for Dagger, taking a RetrofitHelper from the Provider each time get
 * is called. The static create and newMatchInfoPresenter methods return a factory from a provider
 * or a presenter from a plain helper. Both paths end in the same constructor.
 */
package com.evriro.app.presenter.main;

import com.evriro.app.http.RetrofitHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Presenter构造器提供
 */
@SuppressWarnings("all")
public final class MatchInfoPresenter_Factory implements Factory<MatchInfoPresenter> {
    private final Provider<RetrofitHelper> retrofitHelperProvider;

    public MatchInfoPresenter_Factory(
            Provider<RetrofitHelper> retrofitHelperProvider) {
        this.retrofitHelperProvider = retrofitHelperProvider;
    }

    @Override
    public MatchInfoPresenter get() {
        return provideInstance(retrofitHelperProvider);
    }

    public static MatchInfoPresenter provideInstance(Provider<RetrofitHelper> retrofitHelperProvider) {
        // No caching: every call builds a new presenter.
        return new MatchInfoPresenter(retrofitHelperProvider.get());
    }

    public static MatchInfoPresenter_Factory create(
            Provider<RetrofitHelper> retrofitHelperProvider) {
        return new MatchInfoPresenter_Factory(retrofitHelperProvider);
    }

    public static MatchInfoPresenter newMatchInfoPresenter(RetrofitHelper retrofitHelper){
        return new MatchInfoPresenter(retrofitHelper);
    }
}
