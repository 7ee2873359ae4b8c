/*
 * Fills a MainActivity's injected fields from two Dagger providers: the presenter is passed to the
 * base activity's injector and the preferences helper is written straight onto the activity. Each
 * injectMembers call asks both providers for a value.
 */
package com.evriro.app.ui.main;

import com.evriro.app.base.BaseActivity_MembersInjector;
import com.evriro.app.presenter.main.MainPresenter;
import com.evriro.app.utils.SharedPreferencesUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  /**
   * Supplies the presenter; the base-activity helper stores it on the instance.
   */
  private final Provider<MainPresenter> mPresenterProvider;

  private final Provider<SharedPreferencesUtil> sharedPreferencesUtilProvider;

  public MainActivity_MembersInjector(
      Provider<MainPresenter> mPresenterProvider,
      Provider<SharedPreferencesUtil> sharedPreferencesUtilProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.sharedPreferencesUtilProvider = sharedPreferencesUtilProvider;
  }

  public static MembersInjector<MainActivity> create(
      Provider<MainPresenter> mPresenterProvider,
      Provider<SharedPreferencesUtil> sharedPreferencesUtilProvider) {
    return new MainActivity_MembersInjector(mPresenterProvider, sharedPreferencesUtilProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    // The presenter goes in first through the shared base helper, then the activity's own
    // preferences field is set.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectSharedPreferencesUtil(instance, sharedPreferencesUtilProvider.get());
  }

  /**
   * Static, so callers can set the field without building an injector; because it writes the field
   * directly, the field must be visible from this package.
   */
  public static void injectSharedPreferencesUtil(
      MainActivity instance, SharedPreferencesUtil sharedPreferencesUtil) {
    instance.sharedPreferencesUtil = sharedPreferencesUtil;
  }
}
