/*
 * Supplies GiftListFragment's presenter: each injectMembers call takes a LiveGiftPresenter from
 * the provider and passes it, with the fragment, to BaseFragment_MembersInjector.injectMPresenter.
 * create is a static shortcut for the constructor.
 */
package com.evriro.app.ui.live.audience;

import com.evriro.app.base.BaseFragment_MembersInjector;
import com.evriro.app.presenter.live.LiveGiftPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GiftListFragment_MembersInjector implements MembersInjector<GiftListFragment> {
  private final Provider<LiveGiftPresenter> mPresenterProvider;

  public GiftListFragment_MembersInjector(Provider<LiveGiftPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<GiftListFragment> create(
      Provider<LiveGiftPresenter> mPresenterProvider) {
    return new GiftListFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(GiftListFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
