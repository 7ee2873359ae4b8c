/*
 * Dagger members injector for MineFragment: injectMembers asks each provider for a value and
 * writes it into the fragment.
 */
package com.evriro.app.ui.mine;

import com.evriro.app.base.BaseFragment_MembersInjector;
import com.evriro.app.presenter.mine.MinePresenter;
import com.evriro.app.utils.SharedPreferencesUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills this package's MineFragment: the presenter through the base fragment's injector, then the
 * package-private SharedPreferencesUtil, which is why this class sits in the same package.
 */
public final class MineFragment_MembersInjector implements MembersInjector<MineFragment> {
  /**
   * get() is called on each injectMembers, so whether the fragment receives a shared or new
   * presenter depends on the provider's scope.
   */
  private final Provider<MinePresenter> mPresenterProvider;

  private final Provider<SharedPreferencesUtil> sharedPreferencesUtilProvider;

  public MineFragment_MembersInjector(Provider<MinePresenter> mPresenterProvider,
      Provider<SharedPreferencesUtil> sharedPreferencesUtilProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.sharedPreferencesUtilProvider = sharedPreferencesUtilProvider;
  }

  public static MembersInjector<MineFragment> create(Provider<MinePresenter> mPresenterProvider,
      Provider<SharedPreferencesUtil> sharedPreferencesUtilProvider) {
    return new MineFragment_MembersInjector(mPresenterProvider, sharedPreferencesUtilProvider);
  }

  @Override
  public void injectMembers(MineFragment instance) {
    // The presenter is set before the preferences helper; neither is set until injectMembers runs.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectSharedPreferencesUtil(instance, sharedPreferencesUtilProvider.get());
  }

  /**
   * Can be called without a provider to set the field directly with an existing value.
   */
  public static void injectSharedPreferencesUtil(MineFragment instance,
      SharedPreferencesUtil sharedPreferencesUtil) {
    instance.sharedPreferencesUtil = sharedPreferencesUtil;
  }
}
