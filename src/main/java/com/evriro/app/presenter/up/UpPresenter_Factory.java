/*
 * Dagger factory for UpPresenter: it holds providers for RetrofitHelper and ObsClient and builds a
 * new presenter from them on each get, with static helpers that create the factory or build a
 * presenter from ready instances.
 */
package com.evriro.app.presenter.up;

import com.obs.services.ObsClient;
import com.evriro.app.http.RetrofitHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UpPresenter_Factory implements Factory<UpPresenter> {
    private final Provider<RetrofitHelper> retrofitHelperProvider;
    private final Provider<ObsClient> obsClientProvider;

    public UpPresenter_Factory(Provider<RetrofitHelper> retrofitHelperProvider, Provider<ObsClient> obsClientProvider) {
        this.retrofitHelperProvider = retrofitHelperProvider;
        this.obsClientProvider = obsClientProvider;
    }

    @Override
    public UpPresenter get() {
        return provideInstance(retrofitHelperProvider, obsClientProvider);
    }

    public static UpPresenter provideInstance(Provider<RetrofitHelper> retrofitHelperProvider, Provider<ObsClient> obsClientProvider) {
        // Providers are read when the presenter is built, so each presenter receives whatever
        // instances they supply at that moment.
        return new UpPresenter(retrofitHelperProvider.get(), obsClientProvider.get());
    }

    public static UpPresenter_Factory create(Provider<RetrofitHelper> retrofitHelperProvider, Provider<ObsClient> obsClientProvider) {
        return new UpPresenter_Factory(retrofitHelperProvider, obsClientProvider);
    }

    /**
     * Builds directly from existing instances without going through any provider.
     */
    public static UpPresenter newUpPresenter(RetrofitHelper retrofitHelper, ObsClient obsClient) {
        return new UpPresenter(retrofitHelper, obsClient);
    }
}
