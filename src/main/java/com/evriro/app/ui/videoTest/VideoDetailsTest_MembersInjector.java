/*
 * Dagger members injector for VideoDetailsTest: it keeps three providers, and each injectMembers
 * call takes one value from each. The presenter goes in through the base activity injector, and
 * the preferences helper and database helper are assigned straight into the activity's fields, so
 * those fields cannot be private.
 */
package com.evriro.app.ui.videoTest;

import com.evriro.app.base.BaseActivity_MembersInjector;
import com.evriro.app.model.db.RealmHelper;
import com.evriro.app.presenter.common.VideoDetailsPresenter;
import com.evriro.app.utils.SharedPreferencesUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VideoDetailsTest_MembersInjector implements MembersInjector<VideoDetailsTest> {
  private final Provider<VideoDetailsPresenter> mPresenterProvider;

  private final Provider<SharedPreferencesUtil> sharedPreferencesUtilProvider;

  private final Provider<RealmHelper> realmHelperProvider;

  public VideoDetailsTest_MembersInjector(
      Provider<VideoDetailsPresenter> mPresenterProvider,
      Provider<SharedPreferencesUtil> sharedPreferencesUtilProvider,
      Provider<RealmHelper> realmHelperProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.sharedPreferencesUtilProvider = sharedPreferencesUtilProvider;
    this.realmHelperProvider = realmHelperProvider;
  }

  public static MembersInjector<VideoDetailsTest> create(
      Provider<VideoDetailsPresenter> mPresenterProvider,
      Provider<SharedPreferencesUtil> sharedPreferencesUtilProvider,
      Provider<RealmHelper> realmHelperProvider) {
    return new VideoDetailsTest_MembersInjector(
        mPresenterProvider, sharedPreferencesUtilProvider, realmHelperProvider);
  }

  /**
   * Whether each get returns a new or a shared instance depends on the provider's scope.
   */
  @Override
  public void injectMembers(VideoDetailsTest instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectSharedPreferencesUtil(instance, sharedPreferencesUtilProvider.get());
    injectRealmHelper(instance, realmHelperProvider.get());
  }

  public static void injectSharedPreferencesUtil(
      VideoDetailsTest instance, SharedPreferencesUtil sharedPreferencesUtil) {
    instance.sharedPreferencesUtil = sharedPreferencesUtil;
  }

  public static void injectRealmHelper(VideoDetailsTest instance, RealmHelper realmHelper) {
    instance.realmHelper = realmHelper;
  }
}
