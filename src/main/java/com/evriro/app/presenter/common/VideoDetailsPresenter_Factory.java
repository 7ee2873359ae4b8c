/*
 * Lets Dagger build a VideoDetailsPresenter in two steps. First the constructor receives the
 * values from the RetrofitHelper and SharedPreferencesUtil providers, and then realmHelper is
 * assigned through VideoDetailsPresenter_MembersInjector. Both get and the static provideInstance
 * follow that path, and each get call asks every provider again and returns a new presenter.
 */
package com.evriro.app.presenter.common;

import com.evriro.app.http.RetrofitHelper;
import com.evriro.app.model.db.RealmHelper;
import com.evriro.app.utils.SharedPreferencesUtil;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VideoDetailsPresenter_Factory implements Factory<VideoDetailsPresenter> {

    /**
     * The providers are held unresolved; their values are fetched only when a presenter is built.
     */
    private final Provider<RetrofitHelper> retrofitHelperProvider;
    private final Provider<SharedPreferencesUtil> sharedPreferencesUtilProvider;
    private final Provider<RealmHelper> realmHelperProvider;

    public VideoDetailsPresenter_Factory(Provider<RetrofitHelper> retrofitHelperProvider,
                                         Provider<SharedPreferencesUtil> sharedPreferencesUtilProvider,
                                         Provider<RealmHelper> realmHelperProvider) {
        this.retrofitHelperProvider = retrofitHelperProvider;
        this.sharedPreferencesUtilProvider = sharedPreferencesUtilProvider;
        this.realmHelperProvider = realmHelperProvider;
    }


    @Override
    public VideoDetailsPresenter get() {
        return provideInstance(retrofitHelperProvider, sharedPreferencesUtilProvider, realmHelperProvider);
    }

    public static VideoDetailsPresenter provideInstance(Provider<RetrofitHelper> retrofitHelperProvider,
                                                        Provider<SharedPreferencesUtil> sharedPreferencesUtilProvider,
                                                        Provider<RealmHelper> realmHelperProvider) {
        VideoDetailsPresenter videoDetailsPresenter = new VideoDetailsPresenter(
                retrofitHelperProvider.get(), sharedPreferencesUtilProvider.get()
        );
        // Inject the realmHelper field
        VideoDetailsPresenter_MembersInjector.injectRealmHelper(videoDetailsPresenter, realmHelperProvider.get());
        return videoDetailsPresenter;
    }


    /**
     * Static entry point that wires the three providers into a new factory.
     */
    public static VideoDetailsPresenter_Factory create(Provider<RetrofitHelper> retrofitHelperProvider, Provider<SharedPreferencesUtil> sharedPreferencesUtilProvider, Provider<RealmHelper> realmHelperProvider) {
        return new VideoDetailsPresenter_Factory(retrofitHelperProvider, sharedPreferencesUtilProvider, realmHelperProvider);
    }

    /**
     * Builds a presenter without field injection, so realmHelper stays null unless
     * injectRealmHelper is called afterwards.
     */
    public static VideoDetailsPresenter newVideoDetailsPresenter(
            RetrofitHelper retrofitHelper, SharedPreferencesUtil sharedPreferencesUtil) {
        return new VideoDetailsPresenter(retrofitHelper, sharedPreferencesUtil);
    }



}
