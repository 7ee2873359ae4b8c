/*
 * Fills the activity's injected fields from two providers. injectMembers gets a presenter and sets
 * it through BaseActivity_MembersInjector, then sets sharedPreferencesUtil through the static
 * setter, which assigns the package-visible field directly.
 */
package com.evriro.app.ui.common;

import com.evriro.app.base.BaseActivity_MembersInjector;
import com.evriro.app.presenter.mine.MinePresenter;
import com.evriro.app.utils.SharedPreferencesUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class UserCenterV4_MembersInjector implements MembersInjector<UserCenterV4> {
  private final Provider<MinePresenter> mPresenterProvider;

  private final Provider<SharedPreferencesUtil> sharedPreferencesUtilProvider;

  public UserCenterV4_MembersInjector(Provider<MinePresenter> mPresenterProvider,
      Provider<SharedPreferencesUtil> sharedPreferencesUtilProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.sharedPreferencesUtilProvider = sharedPreferencesUtilProvider;
  }

  public static MembersInjector<UserCenterV4> create(Provider<MinePresenter> mPresenterProvider,
      Provider<SharedPreferencesUtil> sharedPreferencesUtilProvider) {
    return new UserCenterV4_MembersInjector(mPresenterProvider, sharedPreferencesUtilProvider);}

  @Override
  public void injectMembers(UserCenterV4 instance) {
    // Calls get() on each provider once per injection, setting the presenter before the
    // preferences helper.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectSharedPreferencesUtil(instance, sharedPreferencesUtilProvider.get());
  }

  public static void injectSharedPreferencesUtil(UserCenterV4 instance,
      SharedPreferencesUtil sharedPreferencesUtil) {
    instance.sharedPreferencesUtil = sharedPreferencesUtil;
  }
}
