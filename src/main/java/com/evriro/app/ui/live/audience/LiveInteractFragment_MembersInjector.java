/*
 * Sets the injected fields of LiveInteractFragment. The presenter is set through the base
 * fragment's injector, and the preferences helper is written straight into its package-visible
 * field. Each injectMembers call asks both providers for a value, the presenter first.
 */
package com.evriro.app.ui.live.audience;

import com.evriro.app.base.BaseFragment_MembersInjector;
import com.evriro.app.presenter.live.LiveInteractPresenter;
import com.evriro.app.utils.SharedPreferencesUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LiveInteractFragment_MembersInjector implements MembersInjector<LiveInteractFragment> {
  private final Provider<LiveInteractPresenter> mPresenterProvider;

  private final Provider<SharedPreferencesUtil> sharedPreferencesUtilProvider;

  public LiveInteractFragment_MembersInjector(Provider<LiveInteractPresenter> mPresenterProvider, Provider<SharedPreferencesUtil> sharedPreferencesUtilProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.sharedPreferencesUtilProvider = sharedPreferencesUtilProvider;
  }

  /**
   * Static factory with the same effect as the constructor.
   */
  public static MembersInjector<LiveInteractFragment> create(
      Provider<LiveInteractPresenter> mPresenterProvider, Provider<SharedPreferencesUtil> sharedPreferencesUtilProvider) {
      return new LiveInteractFragment_MembersInjector(mPresenterProvider, sharedPreferencesUtilProvider);
  }

  @Override
  public void injectMembers(LiveInteractFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectSharedPreferencesUtil(instance, sharedPreferencesUtilProvider.get());
  }

  /**
   * Also usable on its own to set only the preferences helper.
   */
  public static void injectSharedPreferencesUtil(LiveInteractFragment instance,
      SharedPreferencesUtil sharedPreferencesUtil) {
    instance.sharedPreferencesUtil = sharedPreferencesUtil;
  }
}
