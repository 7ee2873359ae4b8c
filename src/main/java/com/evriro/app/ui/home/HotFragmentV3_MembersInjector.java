/*
 * Injects a HotPresenterV3 from a Dagger Provider into a HotFragmentV3 through the shared
 * BaseFragment injector. The constructor and create only store the provider; nothing is fetched
 * until injectMembers runs.
 */
package com.evriro.app.ui.home;

import com.evriro.app.base.BaseFragment_MembersInjector;
import com.evriro.app.presenter.home.channel.HotPresenterV3;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HotFragmentV3_MembersInjector implements MembersInjector<HotFragmentV3> {
    private final Provider<HotPresenterV3> mPresenterProvider;

    public HotFragmentV3_MembersInjector(Provider<HotPresenterV3> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<HotFragmentV3> create(Provider<HotPresenterV3> mPresenterProvider) {
        return new HotFragmentV3_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(HotFragmentV3 instance) {
        // A fresh get() happens per injection; the provider's scope decides whether instances
        // repeat.
        BaseFragment_MembersInjector.injectMPresenter(instance, (HotPresenterV3)this.mPresenterProvider.get());
    }
}
