/*
 * Supplies the tag activity's presenter. Each injectMembers call takes one presenter from the
 * provider and assigns it through the shared base-activity injector, which is what initInject
 * triggers via the activity component. create only wraps the constructor.
 */
package com.evriro.app.ui.mine;

import com.evriro.app.base.BaseActivity_MembersInjector;
import com.evriro.app.presenter.mine.UserTagPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserTagActivity_MembersInjector implements MembersInjector<UserTagActivity> {
  private final Provider<UserTagPresenter> mPresenterProvider;

  public UserTagActivity_MembersInjector(Provider<UserTagPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<UserTagActivity> create(
      Provider<UserTagPresenter> mPresenterProvider) {
    return new UserTagActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(UserTagActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
