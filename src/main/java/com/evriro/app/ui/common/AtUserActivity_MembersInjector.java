/*
 * Injects AtUserActivity's presenter in the shape of Dagger's MembersInjector. The value comes
 * from the provider on each injectMembers call and is set through BaseActivity_MembersInjector,
 * because the field belongs to the base class.
 */
package com.evriro.app.ui.common;

import com.evriro.app.base.BaseActivity_MembersInjector;
import com.evriro.app.presenter.common.AtUserPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AtUserActivity_MembersInjector implements MembersInjector<AtUserActivity> {
  private final Provider<AtUserPresenter> mPresenterProvider;

  public AtUserActivity_MembersInjector(Provider<AtUserPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  /**
   * Static factory that only stores the provider.
   */
  public static MembersInjector<AtUserActivity> create(
      Provider<AtUserPresenter> mPresenterProvider) {
    return new AtUserActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(AtUserActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
