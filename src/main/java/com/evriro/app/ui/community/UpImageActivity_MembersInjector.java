/*
 * Dagger members injector for UpImageActivity. It holds a presenter provider, and on each
 * injectMembers call it asks the provider for a presenter and passes it to the base activity's
 * presenter injection. This sets the activity's mPresenter.
 */
package com.evriro.app.ui.community;

import com.evriro.app.base.BaseActivity_MembersInjector;
import com.evriro.app.presenter.community.UpImagePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UpImageActivity_MembersInjector implements MembersInjector<UpImageActivity> {
    private final Provider<UpImagePresenter> mPresenterProvider;

    public UpImageActivity_MembersInjector(Provider<UpImagePresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<UpImageActivity> create(Provider<UpImagePresenter> mPresenterProvider) {
        return new UpImageActivity_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(UpImageActivity instance) {
        BaseActivity_MembersInjector.injectMPresenter(instance, this.mPresenterProvider.get());
    }
}
