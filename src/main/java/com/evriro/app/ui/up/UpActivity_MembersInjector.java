/*
 * Fills the injected fields of UpActivity from two providers, one for the presenter and one for
 * the preferences helper. Each injectMembers call pulls one instance from each provider and
 * assigns it. The presenter is set through BaseActivity_MembersInjector, and the preferences field
 * is written directly.
 */
package com.evriro.app.ui.up;

import com.evriro.app.base.BaseActivity_MembersInjector;
import com.evriro.app.presenter.up.UpPresenter;
import com.evriro.app.utils.SharedPreferencesUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UpActivity_MembersInjector implements MembersInjector<UpActivity> {
  private final Provider<UpPresenter> mPresenterProvider;

  private final Provider<SharedPreferencesUtil> sharedPreferencesUtilProvider;

  public UpActivity_MembersInjector(
      Provider<UpPresenter> mPresenterProvider,
      Provider<SharedPreferencesUtil> sharedPreferencesUtilProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.sharedPreferencesUtilProvider = sharedPreferencesUtilProvider;
  }

  public static MembersInjector<UpActivity> create(
      Provider<UpPresenter> mPresenterProvider,
      Provider<SharedPreferencesUtil> sharedPreferencesUtilProvider) {
    return new UpActivity_MembersInjector(mPresenterProvider, sharedPreferencesUtilProvider);
  }

  @Override
  public void injectMembers(UpActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectSharedPreferencesUtil(instance, sharedPreferencesUtilProvider.get());
  }

  /**
   * Static so the preferences field can be set without an injector instance; it writes the
   * activity's package-private field directly.
   */
  public static void injectSharedPreferencesUtil(
      UpActivity instance, SharedPreferencesUtil sharedPreferencesUtil) {
    instance.sharedPreferencesUtil = sharedPreferencesUtil;
  }
}
