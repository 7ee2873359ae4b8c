/*
 * Supplies an EditChannelActivity with its presenter. create wraps a presenter provider, and each
 * injectMembers call takes one value from it and stores it with
 * BaseActivity_MembersInjector.injectMPresenter.
 */
package com.evriro.app.ui.mine;

import com.evriro.app.base.BaseActivity_MembersInjector;
import com.evriro.app.presenter.mine.EditChannelPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EditChannelActivity_MembersInjector implements MembersInjector<EditChannelActivity> {
  private final Provider<EditChannelPresenter> mPresenterProvider;

  public EditChannelActivity_MembersInjector(Provider<EditChannelPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<EditChannelActivity> create(
      Provider<EditChannelPresenter> mPresenterProvider) {
    return new EditChannelActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(EditChannelActivity instance) {
    // The provider is asked once per injection, and the result is stored through the base
    // activity's injector rather than assigned here.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
