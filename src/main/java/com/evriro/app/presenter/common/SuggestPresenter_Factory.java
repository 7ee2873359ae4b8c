/*
 * Dagger factory that builds SuggestPresenter from providers of RetrofitHelper and ObsClient.
 * get() and provideInstance read both providers on every call, while newSuggestPresenter takes
 * instances the caller already holds.
 */
package com.evriro.app.presenter.common;

import com.obs.services.ObsClient;
import com.evriro.app.http.RetrofitHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SuggestPresenter_Factory implements Factory<SuggestPresenter> {
    private final Provider<RetrofitHelper> retrofitHelperProvider;
    private final Provider<ObsClient> obsClientProvider;

    public SuggestPresenter_Factory(Provider<RetrofitHelper> retrofitHelperProvider, Provider<ObsClient> obsClientProvider) {
        this.retrofitHelperProvider = retrofitHelperProvider;
        this.obsClientProvider = obsClientProvider;
    }

    @Override
    public SuggestPresenter get() {
        // Each call builds a new presenter; any reuse depends on how the providers themselves are
        // bound.
        return provideInstance(retrofitHelperProvider,obsClientProvider);
    }

    public static SuggestPresenter provideInstance(Provider<RetrofitHelper> retrofitHelperProvider, Provider<ObsClient> obsClientProvider) {
        return new SuggestPresenter(retrofitHelperProvider.get(), obsClientProvider.get());
    }

    /**
     * Only stores the providers; nothing is built until get() runs.
     */
    public static SuggestPresenter_Factory create(Provider<RetrofitHelper> retrofitHelperProvider, Provider<ObsClient> obsClientProvider) {
        return new SuggestPresenter_Factory(retrofitHelperProvider, obsClientProvider);
    }

    /**
     * Skips the providers entirely, for callers that already hold both dependencies.
     */
    public static SuggestPresenter newSuggestPresenter(RetrofitHelper retrofitHelper, ObsClient obsClient) {
        return new SuggestPresenter(retrofitHelper,obsClient);
    }
}
