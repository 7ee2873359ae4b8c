/*
 * Dagger members injector for EventDetails that fills its inherited presenter field from a
 * provider each time injectMembers is called.
 */
package com.evriro.app.ui.main;

import com.evriro.app.base.BaseActivity_MembersInjector;
import com.evriro.app.presenter.main.EventDetailsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EventDetails_MembersInjector implements MembersInjector<EventDetails> {
  private final Provider<EventDetailsPresenter> mPresenterProvider;

  public EventDetails_MembersInjector(Provider<EventDetailsPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<EventDetails> create(
      Provider<EventDetailsPresenter> mPresenterProvider) {
    return new EventDetails_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(EventDetails instance) {
    // Each injection calls get() on the provider, so whether activities share one presenter
    // depends on the provider's scope.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
