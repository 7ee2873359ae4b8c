/*
 * Gives a SecondaryDetailCom its presenter. The injector keeps the provider passed to create or to
 * the constructor. Each injectMembers call takes one presenter from that provider and stores it in
 * the fragment through BaseFragment_MembersInjector.injectMPresenter.
 */
package com.evriro.app.ui.classify;

import com.evriro.app.base.BaseFragment_MembersInjector;
import com.evriro.app.presenter.classify.SecondaryDetailPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SecondaryDetailCom_MembersInjector implements MembersInjector<SecondaryDetailCom> {
    /**
     * Read only when injectMembers runs, not when the injector is built.
     */
    private final Provider<SecondaryDetailPresenter> mPresenterProvider;

    public SecondaryDetailCom_MembersInjector(Provider<SecondaryDetailPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<SecondaryDetailCom> create(Provider<SecondaryDetailPresenter> mPresenterProvider) {
        return new SecondaryDetailCom_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(SecondaryDetailCom instance) {
        BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    }
}
