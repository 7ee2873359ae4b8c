/*
 * Fills a MatchDetailsActivity's presenter from a Dagger provider, passing it to the base
 * activity's injector; each injectMembers call asks the provider for a value.
 */
package com.evriro.app.ui.main;

import com.evriro.app.base.BaseActivity_MembersInjector;
import com.evriro.app.presenter.main.MatchDetailPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MatchDetailsActivity_MembersInjector implements MembersInjector<MatchDetailsActivity> {
  private final Provider<MatchDetailPresenter> mPresenterProvider;

  public MatchDetailsActivity_MembersInjector(
      Provider<MatchDetailPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MatchDetailsActivity> create(
      Provider<MatchDetailPresenter> mPresenterProvider) {
    return new MatchDetailsActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MatchDetailsActivity instance) {
    // The base helper stores the presenter on the instance.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
