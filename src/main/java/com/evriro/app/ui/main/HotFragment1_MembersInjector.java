/*
 * Fills HotFragment1's injected members from two providers. The presenter goes through the
 * base-class helper, and the preferences helper is assigned straight into its field. Each call to
 * injectMembers fetches fresh values from both providers.
 */
package com.evriro.app.ui.main;

import com.evriro.app.base.BaseFragment_MembersInjector;
import com.evriro.app.presenter.main.HotPresenter;
import com.evriro.app.utils.SharedPreferencesUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HotFragment1_MembersInjector implements MembersInjector<HotFragment1> {
  private final Provider<HotPresenter> mPresenterProvider;

  private final Provider<SharedPreferencesUtil> sharedPreferencesUtilProvider;

  public HotFragment1_MembersInjector(Provider<HotPresenter> mPresenterProvider, Provider<SharedPreferencesUtil> sharedPreferencesUtilProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.sharedPreferencesUtilProvider = sharedPreferencesUtilProvider;
  }

  public static MembersInjector<HotFragment1> create(Provider<HotPresenter> mPresenterProvider, Provider<SharedPreferencesUtil> sharedPreferencesUtilProvider) {
    return new HotFragment1_MembersInjector(mPresenterProvider, sharedPreferencesUtilProvider);
  }

  @Override
  public void injectMembers(HotFragment1 instance) {
    // The presenter field belongs to BaseFragment, so it is set through that class's injector; the
    // subclass field is set after it.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectSharedPreferencesUtil(instance, sharedPreferencesUtilProvider.get());
  }

  public static void injectSharedPreferencesUtil(HotFragment1 instance,
      SharedPreferencesUtil sharedPreferencesUtil) {
    // A direct assignment, which needs the field to be visible in this package.
    instance.sharedPreferencesUtil = sharedPreferencesUtil;
  }
}
