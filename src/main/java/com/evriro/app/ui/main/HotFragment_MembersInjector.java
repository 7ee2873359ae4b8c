/*
 * Fills HotFragment's only injected member, the presenter, taking a fresh value from the provider
 * for each injectMembers call.
 */
package com.evriro.app.ui.main;

import com.evriro.app.base.BaseFragment_MembersInjector;
import com.evriro.app.presenter.main.HotPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HotFragment_MembersInjector implements MembersInjector<HotFragment> {
  private final Provider<HotPresenter> mPresenterProvider;

  public HotFragment_MembersInjector(Provider<HotPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<HotFragment> create(Provider<HotPresenter> mPresenterProvider) {
    return new HotFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(HotFragment instance) {
    // The presenter field lives in BaseFragment, so it is set through that class's injector.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
