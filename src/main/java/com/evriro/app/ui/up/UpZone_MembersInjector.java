/*
 * Sets an UpZone dialog's presenter from a ZonePresenter provider, delegating the field assignment
 * to the dialog base class's injector.
 */
package com.evriro.app.ui.up;

import com.evriro.app.base.BaseDialogFragment_MembersInjector;
import com.evriro.app.presenter.common.ZonePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UpZone_MembersInjector implements MembersInjector<UpZone> {
  private final Provider<ZonePresenter> mPresenterProvider;

  public UpZone_MembersInjector(Provider<ZonePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  /**
   * Static factory equivalent to the constructor; it only wraps the given provider.
   */
  public static MembersInjector<UpZone> create(Provider<ZonePresenter> mPresenterProvider) {
    return new UpZone_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(UpZone instance) {
    // get() is called on every injection, so whether dialogs share one presenter depends on how
    // the provider is bound.
    BaseDialogFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
