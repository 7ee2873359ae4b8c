/*
 * Supplies MyCommunityActivity with its presenter through Dagger. create wraps a Provider, and
 * injectMembers takes one presenter from it and passes it, with the activity, to
 * BaseActivity_MembersInjector.injectMPresenter. initEventAndData calls mPresenter.getData, so
 * this must run first.
 */
package com.evriro.app.ui.community;

import com.evriro.app.base.BaseActivity_MembersInjector;
import com.evriro.app.presenter.community.MyCommunityPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyCommunityActivity_MembersInjector
    implements MembersInjector<MyCommunityActivity> {
	private final Provider<MyCommunityPresenter> mPresenterProvider;

  public MyCommunityActivity_MembersInjector(
      Provider<MyCommunityPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MyCommunityActivity> create(
      Provider<MyCommunityPresenter> mPresenterProvider) {
    return new MyCommunityActivity_MembersInjector(mPresenterProvider);
  }

  @Override public void injectMembers(MyCommunityActivity instance) {
    // The provider is asked on every call; whether instances are shared depends on its scope.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }

}
