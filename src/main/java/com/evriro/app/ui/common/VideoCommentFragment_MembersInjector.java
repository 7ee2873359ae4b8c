/*
 * Puts a presenter and a SharedPreferencesUtil into a VideoCommentFragment from two Dagger
 * providers, asking each provider once per injectMembers call. The presenter is set through
 * BaseFragment's injector and the preferences field is assigned directly, so the fragment's code
 * that uses either must run after injection.
 */
package com.evriro.app.ui.common;

import com.evriro.app.base.BaseFragment_MembersInjector;
import com.evriro.app.presenter.common.VideoCommentPresenter;
import com.evriro.app.utils.SharedPreferencesUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VideoCommentFragment_MembersInjector implements MembersInjector<VideoCommentFragment> {
  private final Provider<VideoCommentPresenter> mPresenterProvider;

  private final Provider<SharedPreferencesUtil> sharedPreferencesUtilProvider;

  public VideoCommentFragment_MembersInjector(Provider<VideoCommentPresenter> mPresenterProvider,
      Provider<SharedPreferencesUtil> sharedPreferencesUtilProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.sharedPreferencesUtilProvider = sharedPreferencesUtilProvider;
  }

  public static MembersInjector<VideoCommentFragment> create(
      Provider<VideoCommentPresenter> mPresenterProvider,
      Provider<SharedPreferencesUtil> sharedPreferencesUtilProvider) {
    return new VideoCommentFragment_MembersInjector(mPresenterProvider, sharedPreferencesUtilProvider);
  }

  @Override
  public void injectMembers(VideoCommentFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectSharedPreferencesUtil(instance, sharedPreferencesUtilProvider.get());
  }

  /**
   * A static method, so the field can be set without an injector instance; the assignment works
   * only because the fragment's field is not private.
   */
  public static void injectSharedPreferencesUtil(VideoCommentFragment instance,
      SharedPreferencesUtil sharedPreferencesUtil) {
    instance.sharedPreferencesUtil = sharedPreferencesUtil;
  }
}
