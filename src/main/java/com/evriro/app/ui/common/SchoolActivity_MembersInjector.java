/*
 * Dagger injector that fills a SchoolActivity's presenter: each injectMembers call asks the
 * provider for a SchoolPresenter and passes it to BaseActivity_MembersInjector.injectMPresenter.
 */
package com.evriro.app.ui.common;

import com.evriro.app.base.BaseActivity_MembersInjector;
import com.evriro.app.presenter.mine.SchoolPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SchoolActivity_MembersInjector implements MembersInjector<SchoolActivity> {
  private final Provider<SchoolPresenter> mPresenterProvider;

  public SchoolActivity_MembersInjector(Provider<SchoolPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SchoolActivity> create(
      Provider<SchoolPresenter> mPresenterProvider) {
    return new SchoolActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SchoolActivity instance) {
    // get() is called on every injection, so the provider's scope decides whether activities share
    // one presenter.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
