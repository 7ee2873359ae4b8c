/*
 * Assigns UserCenter's injected members from two providers. injectMembers asks each provider for a
 * value, in order, and stores it: the presenter through the base activity's static helper, the
 * preferences helper through this class's own static method. Whether a value is shared between
 * screens depends on the providers' scoping.
 */
package com.evriro.app.ui.common;

import com.evriro.app.base.BaseActivity_MembersInjector;
import com.evriro.app.presenter.mine.MinePresenter;
import com.evriro.app.utils.SharedPreferencesUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills UserCenter's injected fields: the presenter through the base activity's injector, then
 * the package-private SharedPreferencesUtil, which is why this class sits in the same package.
 */
public final class UserCenter_MembersInjector implements MembersInjector<UserCenter> {
  /**
   * Queried once on each injectMembers call; the result goes into the presenter field defined on
   * the base activity.
   */
  private final Provider<MinePresenter> mPresenterProvider;

  private final Provider<SharedPreferencesUtil> sharedPreferencesUtilProvider;

  public UserCenter_MembersInjector(Provider<MinePresenter> mPresenterProvider,
      Provider<SharedPreferencesUtil> sharedPreferencesUtilProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.sharedPreferencesUtilProvider = sharedPreferencesUtilProvider;
  }

  public static MembersInjector<UserCenter> create(Provider<MinePresenter> mPresenterProvider,
      Provider<SharedPreferencesUtil> sharedPreferencesUtilProvider) {
    return new UserCenter_MembersInjector(mPresenterProvider, sharedPreferencesUtilProvider);
  }

  @Override
  public void injectMembers(UserCenter instance) {
    // The presenter is set first, so a failing preferences provider leaves the presenter already
    // assigned.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectSharedPreferencesUtil(instance, sharedPreferencesUtilProvider.get());
  }

  /**
   * Public and static, so code that already holds both objects can set the field without building
   * an injector.
   */
  public static void injectSharedPreferencesUtil(UserCenter instance,
      SharedPreferencesUtil sharedPreferencesUtil) {
    instance.sharedPreferencesUtil = sharedPreferencesUtil;
  }
}
