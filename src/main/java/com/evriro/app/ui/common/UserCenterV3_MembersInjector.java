/*
 * Fills UserCenterV3's injected fields from two providers. injectMembers gets a MinePresenter and
 * sets it through BaseActivity's injector, then gets a SharedPreferencesUtil and assigns it
 * directly. Each injectMembers call asks each provider again, so the instances are whatever the
 * providers return at that moment.
 */
package com.evriro.app.ui.common;

import com.evriro.app.base.BaseActivity_MembersInjector;
import com.evriro.app.presenter.mine.MinePresenter;
import com.evriro.app.utils.SharedPreferencesUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserCenterV3_MembersInjector implements MembersInjector<UserCenterV3> {
    private final Provider<MinePresenter> mPresenterProvider;
    private final Provider<SharedPreferencesUtil> sharedPreferencesUtilProvider;

    public UserCenterV3_MembersInjector(Provider<MinePresenter> mPresenterProvider,
                                      Provider<SharedPreferencesUtil> sharedPreferencesUtilProvider) {
        this.mPresenterProvider = mPresenterProvider;
        this.sharedPreferencesUtilProvider = sharedPreferencesUtilProvider;
    }

    public static MembersInjector<UserCenterV3> create(Provider<MinePresenter> mPresenterProvider,
                                                    Provider<SharedPreferencesUtil> sharedPreferencesUtilProvider) {
        return new UserCenterV3_MembersInjector(mPresenterProvider, sharedPreferencesUtilProvider);
    }

    @Override
    public void injectMembers(UserCenterV3 instance) {
        BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
        injectSharedPreferencesUtil(instance, sharedPreferencesUtilProvider.get());
    }

    /**
     * Writes the field directly, which works only because sharedPreferencesUtil in UserCenterV3 is
     * not private and both classes share a package.
     */
    public static void injectSharedPreferencesUtil(UserCenterV3 instance,
                                                   SharedPreferencesUtil sharedPreferencesUtil) {
        instance.sharedPreferencesUtil = sharedPreferencesUtil;
    }
}
