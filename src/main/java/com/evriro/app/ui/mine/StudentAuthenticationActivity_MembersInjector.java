/*
 * Supplies StudentAuthenticationActivity with its presenter: each injectMembers call asks the
 * provider for a presenter and hands it to the base-activity injector, which sets mPresenter.
 */
package com.evriro.app.ui.mine;

import com.evriro.app.base.BaseActivity_MembersInjector;
import com.evriro.app.presenter.mine.StudentAuthenticationPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StudentAuthenticationActivity_MembersInjector implements MembersInjector<StudentAuthenticationActivity> {
    private final Provider<StudentAuthenticationPresenter> mPresenterProvider;

    public StudentAuthenticationActivity_MembersInjector(Provider<StudentAuthenticationPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<StudentAuthenticationActivity> create(Provider<StudentAuthenticationPresenter> mPresenterProvider) {
        return new StudentAuthenticationActivity_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(StudentAuthenticationActivity instance) {
        // Must run before mPresenter is used, since initEventAndData calls mPresenter.getData().
        BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    }

}
