/*
 * Fills two dependencies of a MineFragmentV4. The presenter is stored through
 * BaseFragment_MembersInjector.injectMPresenter, and the sharedPreferencesUtil field is set
 * directly. Each injectMembers call asks each provider once, presenter first and then preferences,
 * so a fragment injected twice gets new values from both providers.
 */
package com.evriro.app.ui.mine;

import com.evriro.app.base.BaseFragment_MembersInjector;
import com.evriro.app.presenter.mine.MinePresenter;
import com.evriro.app.utils.SharedPreferencesUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MineFragmentV4_MembersInjector implements MembersInjector<MineFragmentV4> {
  private final Provider<MinePresenter> mPresenterProvider;

  private final Provider<SharedPreferencesUtil> sharedPreferencesUtilProvider;

  /**
   * The two providers are kept separate, so the presenter and the preferences helper can come from
   * different scopes.
   */
  public MineFragmentV4_MembersInjector(Provider<MinePresenter> mPresenterProvider,
      Provider<SharedPreferencesUtil> sharedPreferencesUtilProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.sharedPreferencesUtilProvider = sharedPreferencesUtilProvider;
  }

  public static MembersInjector<MineFragmentV4> create(Provider<MinePresenter> mPresenterProvider,
      Provider<SharedPreferencesUtil> sharedPreferencesUtilProvider) {
    return new MineFragmentV4_MembersInjector(mPresenterProvider, sharedPreferencesUtilProvider);
  }

  @Override
  public void injectMembers(MineFragmentV4 instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectSharedPreferencesUtil(instance, sharedPreferencesUtilProvider.get());
  }

  /**
   * Being static, this can set the field without an injector instance. It writes the fragment's
   * sharedPreferencesUtil field directly, so the field must stay reachable from this package.
   */
  public static void injectSharedPreferencesUtil(MineFragmentV4 instance,
      SharedPreferencesUtil sharedPreferencesUtil) {
    instance.sharedPreferencesUtil = sharedPreferencesUtil;
  }
}
