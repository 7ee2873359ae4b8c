/*
 * Supplies AtMeActivity's presenter from a Provider. create wraps the provider, and each
 * injectMembers call takes one presenter from it and stores it through the base activity's setter,
 * giving initEventAndData its mPresenter.
 */
package com.evriro.app.ui.mine;

import com.evriro.app.base.BaseActivity_MembersInjector;
import com.evriro.app.presenter.mine.AtMePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AtMeActivity_MembersInjector implements MembersInjector<AtMeActivity> {
  private final Provider<AtMePresenter> mPresenterProvider;

  public AtMeActivity_MembersInjector(Provider<AtMePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<AtMeActivity> create(
      Provider<AtMePresenter> mPresenterProvider) {
    return new AtMeActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(AtMeActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
