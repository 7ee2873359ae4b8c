/*
 * Supplies a ChannelFragment with its presenter. create or the constructor stores a Provider of
 * ChannelPresenter, and each injectMembers call takes one instance from it. That instance goes to
 * the BaseFragment injector, which sets the presenter field declared on the base class.
 */
package com.evriro.app.ui.home.channel;

import com.evriro.app.base.BaseFragment_MembersInjector;
import com.evriro.app.presenter.home.channel.ChannelPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChannelFragment_MembersInjector implements MembersInjector<ChannelFragment> {
  private final Provider<ChannelPresenter> mPresenterProvider;

  public ChannelFragment_MembersInjector(Provider<ChannelPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ChannelFragment> create(
      Provider<ChannelPresenter> mPresenterProvider) {
    return new ChannelFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ChannelFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
