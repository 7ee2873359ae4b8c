/*
 * Supplies a HistoryActivity with its presenter. create wraps a presenter provider, and each
 * injectMembers call takes one value from it and stores it through
 * BaseActivity_MembersInjector.injectMPresenter.
 */
package com.evriro.app.ui.mine;

import com.evriro.app.base.BaseActivity_MembersInjector;
import com.evriro.app.presenter.mine.HistoryPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HistoryActivity_MembersInjector implements MembersInjector<HistoryActivity> {
  private final Provider<HistoryPresenter> mPresenterProvider;

  public HistoryActivity_MembersInjector(Provider<HistoryPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<HistoryActivity> create(
      Provider<HistoryPresenter> mPresenterProvider) {
    return new HistoryActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(HistoryActivity instance) {
    // get() runs once per injection, and the presenter is stored through the base activity's
    // injector, not assigned here.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
