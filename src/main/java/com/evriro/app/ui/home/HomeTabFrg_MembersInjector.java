/*
 * Fills a HomeTabFrg's presenter field from a Dagger Provider. create only wraps the provider.
 * injectMembers asks it for a HomeTabPresenter and passes it to the BaseFragment injector.
 */
package com.evriro.app.ui.home;

import com.evriro.app.base.BaseFragment_MembersInjector;
import com.evriro.app.presenter.home.HomeTabPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeTabFrg_MembersInjector implements MembersInjector<HomeTabFrg> {
    private final Provider<HomeTabPresenter> mPresenterProvider;

    public HomeTabFrg_MembersInjector(Provider<HomeTabPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<HomeTabFrg> create(Provider<HomeTabPresenter> mPresenterProvider) {
        return new HomeTabFrg_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(HomeTabFrg instance) {
        // get() runs on each injection, so the provider's scope decides whether fragments share
        // one presenter.
        BaseFragment_MembersInjector.injectMPresenter(instance, (HomeTabPresenter)this.mPresenterProvider.get());
    }
}
