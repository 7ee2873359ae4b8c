/*
 * Gives a SpecialVideosActivity its presenter. injectMembers takes an instance from the provider
 * and passes it to the BaseActivity injector, which sets the presenter field declared in the base
 * class.
 */
package com.evriro.app.ui.classify;

import com.evriro.app.base.BaseActivity_MembersInjector;
import com.evriro.app.presenter.classify.SpecialVideoPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SpecialVideosActivity_MembersInjector implements MembersInjector<SpecialVideosActivity> {
  private final Provider<SpecialVideoPresenter> mPresenterProvider;

  public SpecialVideosActivity_MembersInjector(Provider<SpecialVideoPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SpecialVideosActivity> create(
      Provider<SpecialVideoPresenter> mPresenterProvider) {
    return new SpecialVideosActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SpecialVideosActivity instance) {
    // The provider is queried on every injection, so its scope decides whether activities share a
    // presenter.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
