/*
 * Sets the presenter of a LiveRecharge dialog by taking one instance from the Provider given to
 * create. It passes that instance to the BaseDialogFragment injector, which owns the presenter
 * field. The dialog declares no other injected fields.
 */
package com.evriro.app.ui.live;

import com.evriro.app.base.BaseDialogFragment_MembersInjector;
import com.evriro.app.presenter.live.LiveRechargePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LiveRecharge_MembersInjector implements MembersInjector<LiveRecharge> {
  private final Provider<LiveRechargePresenter> mPresenterProvider;

  public LiveRecharge_MembersInjector(Provider<LiveRechargePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<LiveRecharge> create(
      Provider<LiveRechargePresenter> mPresenterProvider) {
    return new LiveRecharge_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(LiveRecharge instance) {
    BaseDialogFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
