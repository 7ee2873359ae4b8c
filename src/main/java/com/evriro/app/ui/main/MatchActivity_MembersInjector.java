/*
 * Fills a MatchActivity's injected fields from two Dagger providers: the presenter is passed to
 * the base activity's injector and the preferences helper is written straight onto the activity's
 * package-visible field. Each injectMembers call asks both providers for a value.
 */
package com.evriro.app.ui.main;

import com.evriro.app.base.BaseActivity_MembersInjector;
import com.evriro.app.presenter.main.MatchPresenter;
import com.evriro.app.utils.SharedPreferencesUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MatchActivity_MembersInjector implements MembersInjector<MatchActivity> {
  /**
   * Supplies the MatchPresenter; the base-activity helper stores it on the instance.
   */
  private final Provider<MatchPresenter> mPresenterProvider;

  private final Provider<SharedPreferencesUtil> sharedPreferencesUtilProvider;

  public MatchActivity_MembersInjector(
      Provider<MatchPresenter> mPresenterProvider,
      Provider<SharedPreferencesUtil> sharedPreferencesUtilProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.sharedPreferencesUtilProvider = sharedPreferencesUtilProvider;
  }

  public static MembersInjector<MatchActivity> create(
      Provider<MatchPresenter> mPresenterProvider,
      Provider<SharedPreferencesUtil> sharedPreferencesUtilProvider) {
    return new MatchActivity_MembersInjector(mPresenterProvider, sharedPreferencesUtilProvider);
  }

  @Override
  public void injectMembers(MatchActivity instance) {
    // The presenter goes in first through the shared base helper, then the activity's own
    // preferences field is set.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectSharedPreferencesUtil(instance, sharedPreferencesUtilProvider.get());
  }

  /**
   * Static, so the field can be set without building an injector; the direct write needs the field
   * to stay visible from this package.
   */
  public static void injectSharedPreferencesUtil(
      MatchActivity instance, SharedPreferencesUtil sharedPreferencesUtil) {
    instance.sharedPreferencesUtil = sharedPreferencesUtil;
  }
}
