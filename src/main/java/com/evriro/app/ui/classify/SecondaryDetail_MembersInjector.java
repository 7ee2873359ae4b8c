/*
 * Gives a SecondaryDetail instance its SecondaryDetailPresenter. The provider given to create or
 * to the constructor is kept. Each injectMembers call takes one presenter from it and hands it to
 * BaseFragment_MembersInjector.injectMPresenter.
 */
package com.evriro.app.ui.classify;

import com.evriro.app.base.BaseFragment_MembersInjector;
import com.evriro.app.presenter.classify.SecondaryDetailPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SecondaryDetail_MembersInjector implements MembersInjector<SecondaryDetail> {
    /**
     * Read only inside injectMembers, once per call.
     */
    private final Provider<SecondaryDetailPresenter> mPresenterProvider;

    public SecondaryDetail_MembersInjector(Provider<SecondaryDetailPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<SecondaryDetail> create(Provider<SecondaryDetailPresenter> mPresenterProvider) {
        return new SecondaryDetail_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(SecondaryDetail instance) {
        BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    }
}
