/*
 * Fills the injectable fields of a VideoDetails instance from three Providers given at
 * construction. injectMembers takes one value from each provider: the presenter is handed to
 * BaseActivity_MembersInjector, while the shared-preferences helper and the RealmHelper are
 * written straight into the instance's fields by the static inject methods below. Those static
 * methods can also be called on their own to set a single field.
 */
package com.evriro.app.ui.common;

import com.evriro.app.base.BaseActivity_MembersInjector;
import com.evriro.app.model.db.RealmHelper;
import com.evriro.app.presenter.common.VideoDetailsPresenter;
import com.evriro.app.utils.SharedPreferencesUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VideoDetails_MembersInjector implements MembersInjector<VideoDetails> {
  private final Provider<VideoDetailsPresenter> mPresenterProvider;

  private final Provider<SharedPreferencesUtil> sharedPreferencesUtilProvider;

  private final Provider<RealmHelper> realmHelperProvider;

  public VideoDetails_MembersInjector(Provider<VideoDetailsPresenter> mPresenterProvider,
      Provider<SharedPreferencesUtil> sharedPreferencesUtilProvider,
      Provider<RealmHelper> realmHelperProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.sharedPreferencesUtilProvider = sharedPreferencesUtilProvider;
    this.realmHelperProvider = realmHelperProvider;
  }

  /**
   * Does the same as the constructor: the providers are only stored here, and none of them is
   * called until injectMembers runs.
   */
  public static MembersInjector<VideoDetails> create(
      Provider<VideoDetailsPresenter> mPresenterProvider,
      Provider<SharedPreferencesUtil> sharedPreferencesUtilProvider,
      Provider<RealmHelper> realmHelperProvider) {
    return new VideoDetails_MembersInjector(mPresenterProvider, sharedPreferencesUtilProvider, realmHelperProvider);
  }

  @Override
  public void injectMembers(VideoDetails instance) {
    // Each injectMembers call runs get() on every provider. The presenter is set first, then the
    // two fields below.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectSharedPreferencesUtil(instance, sharedPreferencesUtilProvider.get());
    injectRealmHelper(instance, realmHelperProvider.get());
  }

  public static void injectSharedPreferencesUtil(VideoDetails instance,
      SharedPreferencesUtil sharedPreferencesUtil) {
    instance.sharedPreferencesUtil = sharedPreferencesUtil;
  }

  public static void injectRealmHelper(VideoDetails instance, RealmHelper realmHelper) {
    instance.realmHelper = realmHelper;
  }
}
