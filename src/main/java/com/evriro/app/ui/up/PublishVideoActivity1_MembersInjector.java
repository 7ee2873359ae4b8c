/*
 * Injects the two dependencies of PublishVideoActivity1. The presenter goes in through the base
 * activity's injector, and the preferences helper is written straight into its package-private
 * field. Each injectMembers call asks both providers for a value.
 */
package com.evriro.app.ui.up;

import com.evriro.app.base.BaseActivity_MembersInjector;
import com.evriro.app.presenter.up.PublishVideoPresenter1;
import com.evriro.app.utils.SharedPreferencesUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PublishVideoActivity1_MembersInjector implements MembersInjector<PublishVideoActivity1> {
    private final Provider<PublishVideoPresenter1> mPresenterProvider;
    private final Provider<SharedPreferencesUtil> sharedPreferencesUtilProvider;

    public PublishVideoActivity1_MembersInjector(Provider<PublishVideoPresenter1> mPresenterProvider, Provider<SharedPreferencesUtil> sharedPreferencesUtilProvider) {
        this.mPresenterProvider = mPresenterProvider;
        this.sharedPreferencesUtilProvider = sharedPreferencesUtilProvider;
    }

    public static MembersInjector<PublishVideoActivity1> create(Provider<PublishVideoPresenter1> mPresenterProvider, Provider<SharedPreferencesUtil> sharedPreferencesUtilProvider) {
        return new PublishVideoActivity1_MembersInjector(mPresenterProvider, sharedPreferencesUtilProvider);
    }

    @Override
    public void injectMembers(PublishVideoActivity1 instance) {
        // initEventAndData reads both values, so injection must happen before it runs.
        BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
        injectSharedPreferencesUtil(instance, sharedPreferencesUtilProvider.get());
    }

    /**
     * A plain field write, which works because the field is package-private and this class is in
     * the same package.
     */
    public static void injectSharedPreferencesUtil(PublishVideoActivity1 instance, SharedPreferencesUtil sharedPreferencesUtil) {
        instance.sharedPreferencesUtil = sharedPreferencesUtil;
    }
}
