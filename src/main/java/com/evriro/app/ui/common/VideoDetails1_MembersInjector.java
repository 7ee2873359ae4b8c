/*
 * Dagger member injector for VideoDetails1. injectMembers takes one value from each provider. It
 * sets the presenter through BaseActivity_MembersInjector, then assigns the SharedPreferencesUtil
 * field directly. The static helper sets that field without an injector instance. It can write the
 * field because the field has package access and this class is in the same package.
 */
package com.evriro.app.ui.common;

import com.evriro.app.base.BaseActivity_MembersInjector;
import com.evriro.app.presenter.common.VideoDetailsPresenter;
import com.evriro.app.utils.SharedPreferencesUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VideoDetails1_MembersInjector implements MembersInjector<VideoDetails1> {
  private final Provider<VideoDetailsPresenter> mPresenterProvider;

  private final Provider<SharedPreferencesUtil> sharedPreferencesUtilProvider;

  public VideoDetails1_MembersInjector(
      Provider<VideoDetailsPresenter> mPresenterProvider,
      Provider<SharedPreferencesUtil> sharedPreferencesUtilProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.sharedPreferencesUtilProvider = sharedPreferencesUtilProvider;
  }

  public static MembersInjector<VideoDetails1> create(
      Provider<VideoDetailsPresenter> mPresenterProvider,
      Provider<SharedPreferencesUtil> sharedPreferencesUtilProvider) {
    return new VideoDetails1_MembersInjector(mPresenterProvider, sharedPreferencesUtilProvider);
  }

  @Override
  public void injectMembers(VideoDetails1 instance) {
    // Presenter first, then preferences; each injection calls both providers again.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectSharedPreferencesUtil(instance, sharedPreferencesUtilProvider.get());
  }

  public static void injectSharedPreferencesUtil(
      VideoDetails1 instance, SharedPreferencesUtil sharedPreferencesUtil) {
    instance.sharedPreferencesUtil = sharedPreferencesUtil;
  }
}
