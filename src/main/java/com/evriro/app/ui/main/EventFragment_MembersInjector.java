/*
 * Dagger members injector for EventFragment. It keeps the EventPresenter provider given to create
 * or the constructor. Each injectMembers call takes a presenter from that provider and passes it,
 * with the fragment, to the base fragment's mPresenter injection.
 */
package com.evriro.app.ui.main;

import com.evriro.app.base.BaseFragment_MembersInjector;
import com.evriro.app.presenter.main.EventPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EventFragment_MembersInjector implements MembersInjector<EventFragment> {
  private final Provider<EventPresenter> mPresenterProvider;

  public EventFragment_MembersInjector(Provider<EventPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<EventFragment> create(Provider<EventPresenter> mPresenterProvider) {
    return new EventFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(EventFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
