/*
 * Dagger member injector for RecommendUserActivity. It keeps a RecommendUserPresenter provider,
 * and each injectMembers call takes one presenter from it. BaseActivity_MembersInjector then
 * stores that presenter as the activity's mPresenter.
 */
package com.evriro.app.ui.common;

import com.evriro.app.base.BaseActivity_MembersInjector;
import com.evriro.app.presenter.common.RecommendUserPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RecommendUserActivity_MembersInjector implements MembersInjector<RecommendUserActivity> {
  private final Provider<RecommendUserPresenter> mPresenterProvider;

  public RecommendUserActivity_MembersInjector(Provider<RecommendUserPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<RecommendUserActivity> create(
      Provider<RecommendUserPresenter> mPresenterProvider) {
    return new RecommendUserActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(RecommendUserActivity instance) {
    // get() is called per injection; whether the instance is shared depends on the provider's
    // scope.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
