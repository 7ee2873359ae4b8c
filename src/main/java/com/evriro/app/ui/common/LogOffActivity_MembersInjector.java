/*
 * Dagger member injector for LogOffActivity. It sets the presenter through the base-class injector
 * and the SharedPreferencesUtil field directly, asking each provider for a value on every
 * injectMembers call.
 */
package com.evriro.app.ui.common;

import com.evriro.app.base.BaseActivity_MembersInjector;
import com.evriro.app.presenter.common.LogOffPresenter;
import com.evriro.app.utils.SharedPreferencesUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LogOffActivity_MembersInjector implements MembersInjector<LogOffActivity> {
  private final Provider<LogOffPresenter> mPresenterProvider;

  private final Provider<SharedPreferencesUtil> sharedPreferencesUtilProvider;

  public LogOffActivity_MembersInjector(Provider<LogOffPresenter> mPresenterProvider,
      Provider<SharedPreferencesUtil> sharedPreferencesUtilProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.sharedPreferencesUtilProvider = sharedPreferencesUtilProvider;
  }

  public static MembersInjector<LogOffActivity> create(
      Provider<LogOffPresenter> mPresenterProvider,
      Provider<SharedPreferencesUtil> sharedPreferencesUtilProvider) {
    return new LogOffActivity_MembersInjector(mPresenterProvider, sharedPreferencesUtilProvider);
  }

  @Override
  public void injectMembers(LogOffActivity instance) {
    // The presenter is set first through the base class, then this class's own field is set.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectSharedPreferencesUtil(instance, sharedPreferencesUtilProvider.get());
  }

  /**
   * Writes the field directly, which requires it to be non-private. The field is declared with
   * default access in LogOffActivity.
   */
  public static void injectSharedPreferencesUtil(LogOffActivity instance,
      SharedPreferencesUtil sharedPreferencesUtil) {
    instance.sharedPreferencesUtil = sharedPreferencesUtil;
  }
}
