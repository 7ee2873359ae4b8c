/*
 * Dagger members injector for SpecialActivity. injectMembers takes a SpecialPresenter from the
 * wrapped provider and passes it to the base-activity injector, which stores it as the activity's
 * mPresenter.
 */
package com.evriro.app.ui.classify;

import com.evriro.app.base.BaseActivity_MembersInjector;
import com.evriro.app.presenter.classify.SpecialPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SpecialActivity_MembersInjector implements MembersInjector<SpecialActivity> {
  private final Provider<SpecialPresenter> mPresenterProvider;

  public SpecialActivity_MembersInjector(Provider<SpecialPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SpecialActivity> create(
      Provider<SpecialPresenter> mPresenterProvider) {
    return new SpecialActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SpecialActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
