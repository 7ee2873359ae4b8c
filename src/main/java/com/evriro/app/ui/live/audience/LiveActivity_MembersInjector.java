/*
 * Dagger members injector for LiveActivity. Each injectMembers call takes one value from each
 * provider, sets the presenter through the base activity's injector, and writes
 * SharedPreferencesUtil straight into the activity's package-visible field, so that field cannot
 * be private.
 */
package com.evriro.app.ui.live.audience;

import com.evriro.app.base.BaseActivity_MembersInjector;
import com.evriro.app.presenter.live.LiveRoomHXPresenter;
import com.evriro.app.utils.SharedPreferencesUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LiveActivity_MembersInjector implements MembersInjector<LiveActivity> {
  private final Provider<LiveRoomHXPresenter> mPresenterProvider;

  private final Provider<SharedPreferencesUtil> sharedPreferencesUtilProvider;

  public LiveActivity_MembersInjector(Provider<LiveRoomHXPresenter> mPresenterProvider,
      Provider<SharedPreferencesUtil> sharedPreferencesUtilProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.sharedPreferencesUtilProvider = sharedPreferencesUtilProvider;
  }

  public static MembersInjector<LiveActivity> create(
      Provider<LiveRoomHXPresenter> mPresenterProvider,
      Provider<SharedPreferencesUtil> sharedPreferencesUtilProvider) {
    return new LiveActivity_MembersInjector(mPresenterProvider, sharedPreferencesUtilProvider);}

  @Override
  public void injectMembers(LiveActivity instance) {
    // The presenter field belongs to the base activity, so its injection is delegated to the base
    // injector.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectSharedPreferencesUtil(instance, sharedPreferencesUtilProvider.get());
  }

  public static void injectSharedPreferencesUtil(LiveActivity instance,
      SharedPreferencesUtil sharedPreferencesUtil) {
    instance.sharedPreferencesUtil = sharedPreferencesUtil;
  }
}
