/*
 * Sets a UserCenterActivity's presenter from a UserCenterPresenterV5 provider, delegating the
 * assignment to the activity base class's injector.
 */
package com.evriro.app.ui.userCenter;

import com.evriro.app.base.BaseActivity_MembersInjector;
import com.evriro.app.presenter.userCneter.UserCenterPresenterV5;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserCenterActivity_MembersInjector implements MembersInjector<UserCenterActivity> {
  private final Provider<UserCenterPresenterV5> mPresenterProvider;

  public UserCenterActivity_MembersInjector(Provider<UserCenterPresenterV5> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  /**
   * Static factory that wraps the given provider in a new injector, with no other behaviour.
   */
  public static MembersInjector<UserCenterActivity> create(Provider<UserCenterPresenterV5> mPresenterProvider) {
    return new UserCenterActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(UserCenterActivity instance) {
    // get() is called once per injection, so the provider's binding decides whether activities
    // receive one shared presenter or separate ones.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
