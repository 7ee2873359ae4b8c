/*
 * Supplies the fan/follow activity's presenter. Each injectMembers call takes one presenter from
 * the provider and assigns it through the shared base-activity injector, which is the step
 * initInject reaches through the activity component. create is a static shorthand for the
 * constructor.
 */
package com.evriro.app.ui.mine;

import com.evriro.app.base.BaseActivity_MembersInjector;
import com.evriro.app.presenter.mine.UserFansAttPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserFansAttActivity_MembersInjector implements MembersInjector<UserFansAttActivity> {
  private final Provider<UserFansAttPresenter> mPresenterProvider;

  public UserFansAttActivity_MembersInjector(Provider<UserFansAttPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<UserFansAttActivity> create(
      Provider<UserFansAttPresenter> mPresenterProvider) {
    return new UserFansAttActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(UserFansAttActivity instance) {
    // The provider is asked again on every injection, so each injected activity gets whatever that
    // provider returns at that moment.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
