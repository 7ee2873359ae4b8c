/*
 * Dagger members injector for TalentClassifyActivity. create and the constructor just store a
 * presenter provider, and injectMembers takes one presenter from it and hands it to BaseActivity's
 * injector to set mPresenter.
 */
package com.evriro.app.ui.common;

import com.evriro.app.base.BaseActivity_MembersInjector;
import com.evriro.app.presenter.common.TalentClassifyPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TalentClassifyActivity_MembersInjector implements MembersInjector<TalentClassifyActivity> {
  private final Provider<TalentClassifyPresenter> mPresenterProvider;

  public TalentClassifyActivity_MembersInjector(Provider<TalentClassifyPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<TalentClassifyActivity> create(
      Provider<TalentClassifyPresenter> mPresenterProvider) {
    return new TalentClassifyActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(TalentClassifyActivity instance) {
    // The presenter comes from the provider at injection time, so it exists before
    // initEventAndData calls getData.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
