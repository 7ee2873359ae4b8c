/*
 * Dagger members injector for GaiBanFragment: it keeps a GaiBianPresenter provider and, on each
 * injectMembers call, takes a presenter from it and passes it to
 * BaseActivity_MembersInjector.injectMPresenter for the given instance.
 */
package com.evriro.app.ui.classify.music;

import com.evriro.app.base.BaseActivity_MembersInjector;
import com.evriro.app.presenter.classify.music.GaiBianPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GaiBanFragment_MembersInjector implements MembersInjector<GaiBanFragment> {
  private final Provider<GaiBianPresenter> mPresenterProvider;

  public GaiBanFragment_MembersInjector(Provider<GaiBianPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<GaiBanFragment> create(Provider<GaiBianPresenter> mPresenterProvider) {
    return new GaiBanFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(GaiBanFragment instance) {
    // get() runs once per injection, so sharing of presenters depends on the provider's scope.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
