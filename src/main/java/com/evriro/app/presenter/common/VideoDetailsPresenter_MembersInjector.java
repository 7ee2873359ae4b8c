/*
 * Fills in VideoDetailsPresenter's package-private realmHelper field, which its constructor does
 * not take. The factory calls the static injectRealmHelper directly, while injectMembers does the
 * same using a fresh provider value on each call.
 */
package com.evriro.app.presenter.common;

import com.evriro.app.model.db.RealmHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VideoDetailsPresenter_MembersInjector implements MembersInjector<VideoDetailsPresenter> {
    private final Provider<RealmHelper> realmHelperProvider;

    public VideoDetailsPresenter_MembersInjector(Provider<RealmHelper> realmHelperProvider) {
        this.realmHelperProvider = realmHelperProvider;
    }

    public static MembersInjector<VideoDetailsPresenter> create(Provider<RealmHelper> realmHelperProvider) {
        return new VideoDetailsPresenter_MembersInjector(realmHelperProvider);
    }

    @Override
    public void injectMembers(VideoDetailsPresenter instance) {
        injectRealmHelper(instance, realmHelperProvider.get());
    }

    public static void injectRealmHelper(VideoDetailsPresenter instance, RealmHelper realmHelper) {
        instance.realmHelper = realmHelper;
    }
}
