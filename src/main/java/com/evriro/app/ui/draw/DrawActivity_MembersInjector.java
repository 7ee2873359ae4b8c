/*
 * Dagger members injector for DrawActivity: it holds a provider for the presenter and, in
 * injectMembers, takes an instance from it and hands it to the base-activity injector, which sets
 * the inherited presenter field.
 */
package com.evriro.app.ui.draw;

import com.evriro.app.base.BaseActivity_MembersInjector;
import com.evriro.app.presenter.common.DrawPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DrawActivity_MembersInjector implements MembersInjector<DrawActivity> {
  private final Provider<DrawPresenter> mPresenterProvider;

  public DrawActivity_MembersInjector(Provider<DrawPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<DrawActivity> create(Provider<DrawPresenter> mPresenterProvider) {
    return new DrawActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(DrawActivity instance) {
    // The provider is asked on each call, so whether activities share a presenter depends on how
    // that provider is scoped.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }

}
