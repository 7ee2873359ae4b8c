/*
 * Gives a MatchInfoActivity its presenter. create wraps a Provider of MatchInfoPresenter. Each
 * injectMembers call takes one presenter from that provider and hands it to the base activity's
 * injector, which sets it on the instance. The activity triggers this through
 * getActivityComponent().inject(this) in initInject.
 */
package com.evriro.app.ui.main;

import com.evriro.app.base.BaseActivity_MembersInjector;
import com.evriro.app.presenter.main.MatchInfoPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MatchInfoActivity_MembersInjector implements MembersInjector<MatchInfoActivity> {
  private final Provider<MatchInfoPresenter> mPresenterProvider;

  public MatchInfoActivity_MembersInjector(Provider<MatchInfoPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MatchInfoActivity> create(
      Provider<MatchInfoPresenter> mPresenterProvider) {
    return new MatchInfoActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MatchInfoActivity instance) {
    // The presenter must be set here, before initEventAndData runs, because the activity's
    // presenter field is filled only by this call.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
