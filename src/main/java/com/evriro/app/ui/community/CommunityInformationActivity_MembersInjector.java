/*
 * Dagger injector that fills the activity's presenter field. injectMembers takes one presenter
 * from the provider on each call and stores it through the base activity's injector. create is the
 * factory the component uses to build this injector.
 */
package com.evriro.app.ui.community;

import com.evriro.app.base.BaseActivity_MembersInjector;
import com.evriro.app.presenter.community.CommunityInfoPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CommunityInformationActivity_MembersInjector implements MembersInjector<CommunityInformationActivity> {
  private final Provider<CommunityInfoPresenter> mPresenterProvider;

  public CommunityInformationActivity_MembersInjector(
      Provider<CommunityInfoPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<CommunityInformationActivity> create(
      Provider<CommunityInfoPresenter> mPresenterProvider) {
    return new CommunityInformationActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(CommunityInformationActivity instance) {
    // Whether each call gets a new presenter depends on the provider's scope.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
