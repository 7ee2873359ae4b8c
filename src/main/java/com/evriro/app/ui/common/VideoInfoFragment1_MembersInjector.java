/*
 * Sets the presenter and SharedPreferencesUtil fields of a VideoInfoFragment1 from two Providers
 * given at construction. injectMembers passes the presenter to BaseFragment_MembersInjector and
 * writes the preferences helper through the static injectSharedPreferencesUtil, which can also be
 * called on its own.
 */
package com.evriro.app.ui.common;

import com.evriro.app.base.BaseFragment_MembersInjector;
import com.evriro.app.presenter.common.VideoInfoPresenter1;
import com.evriro.app.utils.SharedPreferencesUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VideoInfoFragment1_MembersInjector implements MembersInjector<VideoInfoFragment1> {
  private final Provider<VideoInfoPresenter1> mPresenterProvider;

  private final Provider<SharedPreferencesUtil> sharedPreferencesUtilProvider;

  public VideoInfoFragment1_MembersInjector(Provider<VideoInfoPresenter1> mPresenterProvider,
      Provider<SharedPreferencesUtil> sharedPreferencesUtilProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.sharedPreferencesUtilProvider = sharedPreferencesUtilProvider;
  }

  /**
   * Works like the constructor: the given providers are kept, and none of them is called yet.
   */
  public static MembersInjector<VideoInfoFragment1> create(
      Provider<VideoInfoPresenter1> mPresenterProvider,
      Provider<SharedPreferencesUtil> sharedPreferencesUtilProvider) {
    return new VideoInfoFragment1_MembersInjector(mPresenterProvider, sharedPreferencesUtilProvider);
  }

  @Override
  public void injectMembers(VideoInfoFragment1 instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    // Each injectMembers call runs get() once on each provider. The presenter is handed over
    // before the preferences helper.
    injectSharedPreferencesUtil(instance, sharedPreferencesUtilProvider.get());
  }

  public static void injectSharedPreferencesUtil(VideoInfoFragment1 instance,
      SharedPreferencesUtil sharedPreferencesUtil) {
    instance.sharedPreferencesUtil = sharedPreferencesUtil;
  }
}
