/*
 * Supplies RecommendFrg with its presenter and a SharedPreferencesUtil from two Dagger Providers.
 * The constructor and create only store the providers. injectMembers fetches one value from each:
 * the presenter goes in through BaseFragment's injector, the preferences helper through the static
 * injectSharedPreferencesUtil.
 */
package com.evriro.app.ui.home;

import com.evriro.app.base.BaseFragment_MembersInjector;
import com.evriro.app.presenter.home.RecommendPresenter;
import com.evriro.app.utils.SharedPreferencesUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RecommendFrg_MembersInjector implements MembersInjector<RecommendFrg> {
    private final Provider<RecommendPresenter> mPresenterProvider;

    private final Provider<SharedPreferencesUtil> sharedPreferencesUtilProvider;

    public RecommendFrg_MembersInjector(Provider<RecommendPresenter> mPresenterProvider, Provider<SharedPreferencesUtil> sharedPreferencesUtilProvider) {
        this.mPresenterProvider = mPresenterProvider;
        this.sharedPreferencesUtilProvider = sharedPreferencesUtilProvider;
    }

    public static MembersInjector<RecommendFrg> create(Provider<RecommendPresenter> mPresenterProvider, Provider<SharedPreferencesUtil> sharedPreferencesUtilProvider) {
        return new RecommendFrg_MembersInjector(mPresenterProvider, sharedPreferencesUtilProvider);
    }

    @Override
    public void injectMembers(RecommendFrg instance) {
        // The presenter is set first and then the helper; neither assignment reads the other.
        BaseFragment_MembersInjector.injectMPresenter(instance, (RecommendPresenter)this.mPresenterProvider.get());
        injectSharedPreferencesUtil(instance, (SharedPreferencesUtil)this.sharedPreferencesUtilProvider.get());
    }

    /**
     * Being static, this can set the field without an injector instance. It writes the fragment's
     * package-private field directly, which works because both classes share a package.
     */
    public static void injectSharedPreferencesUtil(RecommendFrg instance, SharedPreferencesUtil sharedPreferencesUtil) {
        instance.sharedPreferencesUtil = sharedPreferencesUtil;
    }
}
