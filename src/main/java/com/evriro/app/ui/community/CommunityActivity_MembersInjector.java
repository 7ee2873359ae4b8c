/*
 * Dagger members injector for CommunityActivity: injectMembers takes a presenter and a preferences
 * helper from its two providers and writes them into the activity, the presenter through the base
 * activity's injector and the helper straight into its field.
 */
package com.evriro.app.ui.community;

import com.evriro.app.base.BaseActivity_MembersInjector;
import com.evriro.app.presenter.community.CommunityPresenter;
import com.evriro.app.utils.SharedPreferencesUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CommunityActivity_MembersInjector implements MembersInjector<CommunityActivity> {
  private final Provider<CommunityPresenter> mPresenterProvider;

  private final Provider<SharedPreferencesUtil> sharedPreferencesUtilProvider;

  public CommunityActivity_MembersInjector(Provider<CommunityPresenter> mPresenterProvider,
      Provider<SharedPreferencesUtil> sharedPreferencesUtilProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.sharedPreferencesUtilProvider = sharedPreferencesUtilProvider;
  }

  public static MembersInjector<CommunityActivity> create(
      Provider<CommunityPresenter> mPresenterProvider,
      Provider<SharedPreferencesUtil> sharedPreferencesUtilProvider) {
    return new CommunityActivity_MembersInjector(mPresenterProvider, sharedPreferencesUtilProvider);
  }

  @Override
  public void injectMembers(CommunityActivity instance) {
    // The presenter is set before the helper, and each injectMembers call asks both providers
    // again.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectSharedPreferencesUtil(instance, sharedPreferencesUtilProvider.get());
  }

  public static void injectSharedPreferencesUtil(CommunityActivity instance,
      SharedPreferencesUtil sharedPreferencesUtil) {
    instance.sharedPreferencesUtil = sharedPreferencesUtil;
  }
}
