/*
 * Supplies ManageUserActivity with its presenter through Dagger. create wraps a Provider, and
 * injectMembers takes one presenter from it and passes it, with the activity, to
 * BaseActivity_MembersInjector.injectMPresenter. initEventAndData calls mPresenter, so this must
 * run first.
 */
package com.evriro.app.ui.community;

import com.evriro.app.base.BaseActivity_MembersInjector;
import com.evriro.app.presenter.community.ManageUserPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ManageUserActivity_MembersInjector
    implements MembersInjector<ManageUserActivity> {
	private final Provider<ManageUserPresenter> mPresenterProvider;

  public ManageUserActivity_MembersInjector(
      Provider<ManageUserPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ManageUserActivity> create(
      Provider<ManageUserPresenter> mPresenterProvider) {
    return new ManageUserActivity_MembersInjector(mPresenterProvider);
  }

  @Override public void injectMembers(ManageUserActivity instance) {
    // Asks the provider on every call; sharing of instances depends on its scope.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }

}
