/*
 * Supplies CacheVideoActivity's presenter from a Provider. create wraps the provider, and each
 * injectMembers call takes one presenter from it and stores it through the base activity's setter.
 * initEventAndData then uses that presenter for getCacheData and for deletions.
 */
package com.evriro.app.ui.mine;

import com.evriro.app.base.BaseActivity_MembersInjector;
import com.evriro.app.presenter.mine.CacheVideoPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CacheVideoActivity_MembersInjector implements MembersInjector<CacheVideoActivity> {
  private final Provider<CacheVideoPresenter> mPresenterProvider;

  public CacheVideoActivity_MembersInjector(Provider<CacheVideoPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<CacheVideoActivity> create(
      Provider<CacheVideoPresenter> mPresenterProvider) {
    return new CacheVideoActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(CacheVideoActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
