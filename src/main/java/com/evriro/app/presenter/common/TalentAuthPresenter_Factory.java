/*
 * Dagger factory for TalentAuthPresenter with a single RetrofitHelper provider. get() delegates to
 * provideInstance, which asks the provider for a helper and builds a new presenter on every call.
 */
package com.evriro.app.presenter.common;

import com.evriro.app.http.RetrofitHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TalentAuthPresenter_Factory implements Factory<TalentAuthPresenter> {
    private final Provider<RetrofitHelper> retrofitHelperProvider;

    public TalentAuthPresenter_Factory(Provider<RetrofitHelper> retrofitHelperProvider) {
        this.retrofitHelperProvider = retrofitHelperProvider;
    }

    @Override
    public TalentAuthPresenter get() {
        return provideInstance(retrofitHelperProvider);
    }

    public static TalentAuthPresenter provideInstance(Provider<RetrofitHelper> retrofitHelperProvider) {
        return new TalentAuthPresenter(retrofitHelperProvider.get());
    }

    /**
     * Wraps the provider without building anything.
     */
    public static TalentAuthPresenter_Factory create(Provider<RetrofitHelper> retrofitHelperProvider) {
        return new TalentAuthPresenter_Factory(retrofitHelperProvider);
    }

    /**
     * Direct constructor call for a RetrofitHelper the caller already holds.
     */
    public static TalentAuthPresenter newTalentAuthPresenter(RetrofitHelper retrofitHelper) {
        return new TalentAuthPresenter(retrofitHelper);
    }
}
