/*
 * Dagger factory for TalentClassifyPresenter. create stores a RetrofitHelper provider, and get()
 * goes through provideInstance to build a new presenter from the provider's current value.
 * newTalentClassifyPresenter builds one from a helper passed in directly.
 */
package com.evriro.app.presenter.common;

import com.evriro.app.http.RetrofitHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TalentClassifyPresenter_Factory implements Factory<TalentClassifyPresenter> {
    private final Provider<RetrofitHelper> retrofitHelperProvider;

    public TalentClassifyPresenter_Factory(Provider<RetrofitHelper> retrofitHelperProvider) {
        this.retrofitHelperProvider = retrofitHelperProvider;
    }

    @Override
    public TalentClassifyPresenter get() {
        return provideInstance(retrofitHelperProvider);
    }

    public static TalentClassifyPresenter provideInstance(Provider<RetrofitHelper> retrofitHelperProvider) {
        // The provider is queried again on each call.
        return new TalentClassifyPresenter(retrofitHelperProvider.get());
    }

    public static TalentClassifyPresenter_Factory create(Provider<RetrofitHelper> retrofitHelperProvider) {
        return new TalentClassifyPresenter_Factory(retrofitHelperProvider);
    }

    public static TalentClassifyPresenter newTalentClassifyPresenter(RetrofitHelper retrofitHelper) {
        return new TalentClassifyPresenter(retrofitHelper);
    }
}
