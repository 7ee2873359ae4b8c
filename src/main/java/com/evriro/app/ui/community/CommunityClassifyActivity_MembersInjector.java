/*
 * Fills a CommunityClassifyActivity's injected members from two providers: the presenter through
 * the base activity's injector, and the SharedPreferencesUtil directly into the package-visible
 * field. create and the constructor only store the providers, and each injectMembers call asks
 * both of them for an instance.
 */
package com.evriro.app.ui.community;

import com.evriro.app.base.BaseActivity_MembersInjector;
import com.evriro.app.presenter.community.ComClassifyPresenter;
import com.evriro.app.utils.SharedPreferencesUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CommunityClassifyActivity_MembersInjector
    implements MembersInjector<CommunityClassifyActivity> {
  private final Provider<ComClassifyPresenter> mPresenterProvider;

  private final Provider<SharedPreferencesUtil> sharedPreferencesUtilProvider;

  public CommunityClassifyActivity_MembersInjector(
      Provider<ComClassifyPresenter> mPresenterProvider,
      Provider<SharedPreferencesUtil> sharedPreferencesUtilProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.sharedPreferencesUtilProvider = sharedPreferencesUtilProvider;
  }

  public static MembersInjector<CommunityClassifyActivity> create(
      Provider<ComClassifyPresenter> mPresenterProvider,
      Provider<SharedPreferencesUtil> sharedPreferencesUtilProvider) {
    return new CommunityClassifyActivity_MembersInjector(mPresenterProvider,
        sharedPreferencesUtilProvider);
  }

  @Override
  public void injectMembers(CommunityClassifyActivity instance) {
    // The presenter goes through BaseActivity_MembersInjector because mPresenter is declared on
    // the base class; it is set before the preferences helper.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectSharedPreferencesUtil(instance, sharedPreferencesUtilProvider.get());
  }

  public static void injectSharedPreferencesUtil(CommunityClassifyActivity instance,
      SharedPreferencesUtil sharedPreferencesUtil) {
    instance.sharedPreferencesUtil = sharedPreferencesUtil;
  }
}
