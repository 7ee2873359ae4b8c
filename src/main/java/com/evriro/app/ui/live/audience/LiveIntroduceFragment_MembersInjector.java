/*
 * Injects a LiveInteractPresenter as LiveIntroduceFragment's presenter through the base fragment
 * injector. No other field is set.
 */
package com.evriro.app.ui.live.audience;

import com.evriro.app.base.BaseFragment_MembersInjector;
import com.evriro.app.presenter.live.LiveInteractPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LiveIntroduceFragment_MembersInjector implements MembersInjector<LiveIntroduceFragment> {
  private final Provider<LiveInteractPresenter> mPresenterProvider;

  public LiveIntroduceFragment_MembersInjector(Provider<LiveInteractPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<LiveIntroduceFragment> create(
      Provider<LiveInteractPresenter> mPresenterProvider) {
      return new LiveIntroduceFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(LiveIntroduceFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
