/*
 * Supplies the video fragment's presenter. injectMembers takes one presenter from the provider and
 * assigns it through the base-fragment injector, which is the step reached when initInject calls
 * inject on the fragment component. create is a static shorthand for the constructor.
 */
package com.evriro.app.ui.mine;

import com.evriro.app.base.BaseFragment_MembersInjector;
import com.evriro.app.presenter.mine.UserVideoPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserVideoFragment_MembersInjector implements MembersInjector<UserVideoFragment> {
  private final Provider<UserVideoPresenter> mPresenterProvider;

  public UserVideoFragment_MembersInjector(Provider<UserVideoPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<UserVideoFragment> create(
      Provider<UserVideoPresenter> mPresenterProvider) {
    return new UserVideoFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(UserVideoFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
