/*
 * Dagger injector for UserAttFragment. It sets the presenter through the base fragment's injector
 * and sets the shared preferences helper directly. Each injectMembers call takes a value from both
 * providers, so the providers' scope decides whether instances are shared.
 */
package com.evriro.app.ui.mine;

import com.evriro.app.base.BaseFragment_MembersInjector;
import com.evriro.app.presenter.mine.UserFansAttPresenter;
import com.evriro.app.utils.SharedPreferencesUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserAttFragment_MembersInjector implements MembersInjector<UserAttFragment> {
  private final Provider<UserFansAttPresenter> mPresenterProvider;

  private final Provider<SharedPreferencesUtil> sharedPreferencesUtilProvider;

  public UserAttFragment_MembersInjector(
      Provider<UserFansAttPresenter> mPresenterProvider,
      Provider<SharedPreferencesUtil> sharedPreferencesUtilProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.sharedPreferencesUtilProvider = sharedPreferencesUtilProvider;
  }

  public static MembersInjector<UserAttFragment> create(
      Provider<UserFansAttPresenter> mPresenterProvider,
      Provider<SharedPreferencesUtil> sharedPreferencesUtilProvider) {
    return new UserAttFragment_MembersInjector(mPresenterProvider, sharedPreferencesUtilProvider);
  }

  @Override
  public void injectMembers(UserAttFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectSharedPreferencesUtil(instance, sharedPreferencesUtilProvider.get());
  }

  /**
   * Static so the field can be set without building this injector. The target field must be
   * non-private and in this package for the assignment to compile.
   */
  public static void injectSharedPreferencesUtil(UserAttFragment instance,
      SharedPreferencesUtil sharedPreferencesUtil) {
    instance.sharedPreferencesUtil = sharedPreferencesUtil;
  }
}
