/*
 * Dagger members injector for EventFragmentV4. It keeps the EventPresenter provider given to
 * create or the constructor. Each injectMembers call takes a presenter from that provider and
 * passes it, with the fragment, to the base fragment's mPresenter injection.
 */
package com.evriro.app.ui.main;

import com.evriro.app.base.BaseFragment_MembersInjector;
import com.evriro.app.presenter.main.EventPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EventFragmentV4_MembersInjector implements MembersInjector<EventFragmentV4> {
  private final Provider<EventPresenter> mPresenterProvider;

  public EventFragmentV4_MembersInjector(Provider<EventPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<EventFragmentV4> create(Provider<EventPresenter> mPresenterProvider) {
    return new EventFragmentV4_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(EventFragmentV4 instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
