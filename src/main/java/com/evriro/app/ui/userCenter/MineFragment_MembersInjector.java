/*
 * Sets a MineFragment's presenter from a MinePresenterV5 provider, delegating the assignment to
 * the fragment base class's injector.
 */
package com.evriro.app.ui.userCenter;

import com.evriro.app.base.BaseFragment_MembersInjector;
import com.evriro.app.presenter.userCneter.MinePresenterV5;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MineFragment_MembersInjector implements MembersInjector<MineFragment> {
  private final Provider<MinePresenterV5> mPresenterProvider;

  public MineFragment_MembersInjector(Provider<MinePresenterV5> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  /**
   * Static factory equivalent to calling the constructor with the given provider.
   */
  public static MembersInjector<MineFragment> create(Provider<MinePresenterV5> mPresenterProvider) {
    return new MineFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MineFragment instance) {
    // The provider is asked for a presenter on every call, so whether fragments share one depends
    // on its binding.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
