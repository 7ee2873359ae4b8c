/*
 * Fills the injectable fields of a TalentActivity from two providers: the presenter goes through
 * the base-activity injector and the SharedPreferencesUtil goes straight into the package-visible
 * field. Each injectMembers call asks both providers for a fresh value, so whether instances are
 * shared depends on how those providers are scoped.
 */
package com.evriro.app.ui.school;

import com.evriro.app.base.BaseActivity_MembersInjector;
import com.evriro.app.presenter.school.TalentPresenter;
import com.evriro.app.utils.SharedPreferencesUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TalentActivity_MembersInjector
    implements MembersInjector<TalentActivity> {
  private final Provider<TalentPresenter> mPresenterProvider;

  private final Provider<SharedPreferencesUtil> sharedPreferencesUtilProvider;

  /**
   * Keeps providers rather than values, so nothing is obtained until injectMembers runs.
   */
  public TalentActivity_MembersInjector(Provider<TalentPresenter> mPresenterProvider,
      Provider<SharedPreferencesUtil> sharedPreferencesUtilProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.sharedPreferencesUtilProvider = sharedPreferencesUtilProvider;
  }

  public static MembersInjector<TalentActivity> create(
      Provider<TalentPresenter> mPresenterProvider,
      Provider<SharedPreferencesUtil> sharedPreferencesUtilProvider) {
    return new TalentActivity_MembersInjector(mPresenterProvider, sharedPreferencesUtilProvider);
  }

  @Override
  public void injectMembers(TalentActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectSharedPreferencesUtil(instance, sharedPreferencesUtilProvider.get());
  }

  /**
   * Static so a value can be set without a provider; it assigns the field directly with no null
   * check.
   */
  public static void injectSharedPreferencesUtil(TalentActivity instance,
      SharedPreferencesUtil sharedPreferencesUtil) {
    instance.sharedPreferencesUtil = sharedPreferencesUtil;
  }
}
