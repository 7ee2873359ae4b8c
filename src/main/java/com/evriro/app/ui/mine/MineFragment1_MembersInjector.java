/*
 * Fills MineFragment1's injected fields from two Dagger providers. injectMembers takes one
 * presenter and one preferences helper from them and writes both into the given instance.
 */
package com.evriro.app.ui.mine;

import com.evriro.app.base.BaseFragment_MembersInjector;
import com.evriro.app.presenter.mine.MinePresenter;
import com.evriro.app.utils.SharedPreferencesUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MineFragment1_MembersInjector implements MembersInjector<MineFragment1> {
  private final Provider<MinePresenter> mPresenterProvider;

  private final Provider<SharedPreferencesUtil> sharedPreferencesUtilProvider;

  public MineFragment1_MembersInjector(Provider<MinePresenter> mPresenterProvider,
      Provider<SharedPreferencesUtil> sharedPreferencesUtilProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.sharedPreferencesUtilProvider = sharedPreferencesUtilProvider;
  }

  public static MembersInjector<MineFragment1> create(
      Provider<MinePresenter> mPresenterProvider,
      Provider<SharedPreferencesUtil> sharedPreferencesUtilProvider) {
    return new MineFragment1_MembersInjector(mPresenterProvider, sharedPreferencesUtilProvider);
  }

  @Override
  public void injectMembers(MineFragment1 instance) {
    // The presenter goes through the base fragment's injector because that field is declared in
    // BaseFragment. Whether get returns a new or shared object depends on the provider's scope.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectSharedPreferencesUtil(instance, sharedPreferencesUtilProvider.get());
  }

  public static void injectSharedPreferencesUtil(MineFragment1 instance,
      SharedPreferencesUtil sharedPreferencesUtil) {
    instance.sharedPreferencesUtil = sharedPreferencesUtil;
  }
}
