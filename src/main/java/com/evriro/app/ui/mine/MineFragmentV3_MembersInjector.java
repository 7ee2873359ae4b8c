/*
 * Dagger member injector for MineFragmentV3: injectMembers sets the presenter through the
 * BaseFragment injector, then sets the SharedPreferencesUtil, calling get() on each Provider on
 * every call.
 */
package com.evriro.app.ui.mine;

import com.evriro.app.base.BaseFragment_MembersInjector;
import com.evriro.app.presenter.mine.MinePresenter;
import com.evriro.app.utils.SharedPreferencesUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MineFragmentV3_MembersInjector implements MembersInjector<MineFragmentV3> {
  private final Provider<MinePresenter> mPresenterProvider;

  private final Provider<SharedPreferencesUtil> sharedPreferencesUtilProvider;

  public MineFragmentV3_MembersInjector(Provider<MinePresenter> mPresenterProvider,
      Provider<SharedPreferencesUtil> sharedPreferencesUtilProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.sharedPreferencesUtilProvider = sharedPreferencesUtilProvider;
  }

  public static MembersInjector<MineFragmentV3> create(
      Provider<MinePresenter> mPresenterProvider,
      Provider<SharedPreferencesUtil> sharedPreferencesUtilProvider) {
    return new MineFragmentV3_MembersInjector(mPresenterProvider, sharedPreferencesUtilProvider);
  }

  @Override
  public void injectMembers(MineFragmentV3 instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectSharedPreferencesUtil(instance, sharedPreferencesUtilProvider.get());
  }

  /**
   * Assigns the package-private field directly, which works because this class is in the
   * fragment's package.
   */
  public static void injectSharedPreferencesUtil(MineFragmentV3 instance,
      SharedPreferencesUtil sharedPreferencesUtil) {
    instance.sharedPreferencesUtil = sharedPreferencesUtil;
  }
}
