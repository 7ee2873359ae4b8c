/*
 * Dagger Factory that builds ZonePresenter from a Provider of RetrofitHelper. get() delegates to
 * provideInstance, which asks the provider for a helper and constructs a new presenter on each
 * call. Each presenter therefore starts with its own empty school cache.
 */
package com.evriro.app.presenter.common;

import com.evriro.app.http.RetrofitHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ZonePresenter_Factory implements Factory<ZonePresenter> {
    private final Provider<RetrofitHelper> retrofitHelperProvider;

    public ZonePresenter_Factory(Provider<RetrofitHelper> retrofitHelperProvider) {
        this.retrofitHelperProvider = retrofitHelperProvider;
    }

    @Override
    public ZonePresenter get() {
        return provideInstance(retrofitHelperProvider);
    }

    public static ZonePresenter provideInstance(Provider<RetrofitHelper> retrofitHelperProvider) {
        return new ZonePresenter(retrofitHelperProvider.get());
    }

    public static ZonePresenter_Factory create(Provider<RetrofitHelper> retrofitHelperProvider) {
        return new ZonePresenter_Factory(retrofitHelperProvider);
    }

    /**
     * Builds a presenter from a helper the caller already has, without going through the provider.
     */
    public static ZonePresenter newZonePresenter(RetrofitHelper retrofitHelper) {
        return new ZonePresenter(retrofitHelper);
    }
}
