/*
 * Supplies ChannelVideoActivity with its presenter. create wraps a provider of
 * ChannelVideoPresenter, and each injectMembers call asks the provider for a presenter and hands
 * it to the BaseActivity helper, which assigns the activity's mPresenter field.
 */
package com.evriro.app.ui.mine;

import com.evriro.app.base.BaseActivity_MembersInjector;
import com.evriro.app.presenter.mine.ChannelVideoPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChannelVideoActivity_MembersInjector implements MembersInjector<ChannelVideoActivity> {
  private final Provider<ChannelVideoPresenter> mPresenterProvider;

  public ChannelVideoActivity_MembersInjector(
      Provider<ChannelVideoPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ChannelVideoActivity> create(
      Provider<ChannelVideoPresenter> mPresenterProvider) {
    return new ChannelVideoActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ChannelVideoActivity instance) {
    // Calls the provider on each injection, so whether the presenter is shared depends on how the
    // provider is scoped.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
