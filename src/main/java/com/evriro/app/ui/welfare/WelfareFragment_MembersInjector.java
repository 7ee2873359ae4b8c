/*
 * Fills a WelfareFragment's injected fields with Dagger. injectMembers takes one instance from
 * each provider, hands the presenter to the base fragment's injector and assigns the
 * SharedPreferencesUtil field directly.
 */
package com.evriro.app.ui.welfare;

import com.evriro.app.base.BaseFragment_MembersInjector;
import com.evriro.app.presenter.welfare.WelfarePresenter;
import com.evriro.app.utils.SharedPreferencesUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WelfareFragment_MembersInjector implements MembersInjector<WelfareFragment> {
  private final Provider<WelfarePresenter> mPresenterProvider;

  private final Provider<SharedPreferencesUtil> sharedPreferencesUtilProvider;

  public WelfareFragment_MembersInjector(Provider<WelfarePresenter> mPresenterProvider,
      Provider<SharedPreferencesUtil> sharedPreferencesUtilProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.sharedPreferencesUtilProvider = sharedPreferencesUtilProvider;
  }

  public static MembersInjector<WelfareFragment> create(
      Provider<WelfarePresenter> mPresenterProvider,
      Provider<SharedPreferencesUtil> sharedPreferencesUtilProvider) {
    return new WelfareFragment_MembersInjector(mPresenterProvider, sharedPreferencesUtilProvider);
  }

  @Override
  public void injectMembers(WelfareFragment instance) {
    // The presenter goes through the base class injector because that field is declared in
    // BaseFragment, not in WelfareFragment.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectSharedPreferencesUtil(instance, sharedPreferencesUtilProvider.get());
  }

  /**
   * Static, so the field can also be set from a plain value without going through a provider.
   */
  public static void injectSharedPreferencesUtil(WelfareFragment instance,
      SharedPreferencesUtil sharedPreferencesUtil) {
    instance.sharedPreferencesUtil = sharedPreferencesUtil;
  }
}
