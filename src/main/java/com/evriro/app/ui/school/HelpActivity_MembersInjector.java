/*
 * Dagger members injector for HelpActivity. Each injectMembers call takes a fresh get() from both
 * providers and writes the presenter first, through BaseActivity_MembersInjector, then the
 * preferences helper.
 */
package com.evriro.app.ui.school;

import com.evriro.app.base.BaseActivity_MembersInjector;
import com.evriro.app.presenter.school.HelpPresenter;
import com.evriro.app.utils.SharedPreferencesUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HelpActivity_MembersInjector implements MembersInjector<HelpActivity> {
  private final Provider<HelpPresenter> mPresenterProvider;

  private final Provider<SharedPreferencesUtil> sharedPreferencesUtilProvider;

  public HelpActivity_MembersInjector(
      Provider<HelpPresenter> mPresenterProvider,
      Provider<SharedPreferencesUtil> sharedPreferencesUtilProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.sharedPreferencesUtilProvider = sharedPreferencesUtilProvider;
  }

  public static MembersInjector<HelpActivity> create(
      Provider<HelpPresenter> mPresenterProvider,
      Provider<SharedPreferencesUtil> sharedPreferencesUtilProvider) {
    return new HelpActivity_MembersInjector(mPresenterProvider, sharedPreferencesUtilProvider);
  }

  @Override
  public void injectMembers(HelpActivity instance) {
    // mPresenter is declared in BaseActivity rather than here, so the base class's injector is the
    // one that sets it.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectSharedPreferencesUtil(instance, sharedPreferencesUtilProvider.get());
  }

  public static void injectSharedPreferencesUtil(HelpActivity instance,
      SharedPreferencesUtil sharedPreferencesUtil) {
    // A direct field write works because sharedPreferencesUtil is package-private and this
    // injector is in the same package.
    instance.sharedPreferencesUtil = sharedPreferencesUtil;
  }
}
