/*
 * Supplies LiveStartActivity's presenter: each injectMembers call takes one LiveStartPresenter
 * from the provider and assigns it through the base activity's injector.
 */
package com.evriro.app.ui.live.anchor;

import com.evriro.app.base.BaseActivity_MembersInjector;
import com.evriro.app.presenter.live.LiveStartPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LiveStartActivity_MembersInjector implements MembersInjector<LiveStartActivity> {
  private final Provider<LiveStartPresenter> mPresenterProvider;

  public LiveStartActivity_MembersInjector(Provider<LiveStartPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<LiveStartActivity> create(
      Provider<LiveStartPresenter> mPresenterProvider) {
    return new LiveStartActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(LiveStartActivity instance) {
    // The activity receives whatever instance the provider yields at injection time, new or shared
    // depending on its scope.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
