/*
 * Dagger members injector for DrawDetailActivity: it keeps providers for the presenter and the
 * shared-preferences helper. injectMembers takes one instance from each, setting the inherited
 * presenter through the base-activity injector and the helper field through the static method
 * below. Both must be set before initEventAndData runs, since it reads the helper's token and
 * calls the presenter.
 */
package com.evriro.app.ui.draw;

import com.evriro.app.base.BaseActivity_MembersInjector;
import com.evriro.app.presenter.common.DrawDetailPresenter;
import com.evriro.app.utils.SharedPreferencesUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DrawDetailActivity_MembersInjector implements MembersInjector<DrawDetailActivity> {
  private final Provider<DrawDetailPresenter> mPresenterProvider;

  private final Provider<SharedPreferencesUtil> sharedPreferencesUtilProvider;

  public DrawDetailActivity_MembersInjector(Provider<DrawDetailPresenter> mPresenterProvider, Provider<SharedPreferencesUtil> sharedPreferencesUtilProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.sharedPreferencesUtilProvider = sharedPreferencesUtilProvider;
  }

  public static MembersInjector<DrawDetailActivity> create(Provider<DrawDetailPresenter> mPresenterProvider, Provider<SharedPreferencesUtil> sharedPreferencesUtilProvider) {
    return new DrawDetailActivity_MembersInjector(mPresenterProvider, sharedPreferencesUtilProvider);
  }

  @Override
  public void injectMembers(DrawDetailActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    // Set after the presenter; the activity reads this helper's token during setup and its user id
    // when sharing.
    injectSharedPreferencesUtil(instance, sharedPreferencesUtilProvider.get());
  }

  /**
   * Static, so the field can be set without an injector instance; it can write the package-private
   * field because it shares the activity's package.
   */
  public static void injectSharedPreferencesUtil(DrawDetailActivity instance,
      SharedPreferencesUtil sharedPreferencesUtil) {
    instance.sharedPreferencesUtil = sharedPreferencesUtil;
  }
}
