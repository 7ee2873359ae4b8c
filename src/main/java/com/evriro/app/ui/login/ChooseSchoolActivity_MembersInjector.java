/*
 * Dagger members injector for ChooseSchoolActivity. It keeps a SchoolPresenter provider, and each
 * injectMembers call takes one presenter from it and passes it with the activity to the base
 * activity injector's presenter hook.
 */
package com.evriro.app.ui.login;

import com.evriro.app.base.BaseActivity_MembersInjector;
import com.evriro.app.presenter.login.SchoolPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChooseSchoolActivity_MembersInjector
    implements MembersInjector<ChooseSchoolActivity> {
  private final Provider<SchoolPresenter> mPresenterProvider;

  public ChooseSchoolActivity_MembersInjector(Provider<SchoolPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ChooseSchoolActivity> create(
      Provider<SchoolPresenter> mPresenterProvider) {
    return new ChooseSchoolActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ChooseSchoolActivity instance) {
    // get() is called once per injection, so each injected activity receives whatever instance the
    // provider yields at that moment.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
