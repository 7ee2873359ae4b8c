/*
 * Fills a SubscribeCommentFragment's injected fields from two providers. injectMembers first sets
 * the presenter through the base dialog fragment's injector, then the SharedPreferencesUtil,
 * fetching both from the providers on each call.
 */
package com.evriro.app.ui.home;

import com.evriro.app.base.BaseDialogFragment_MembersInjector;
import com.evriro.app.presenter.home.SubscribeCommentPresenter;
import com.evriro.app.utils.SharedPreferencesUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SubscribeCommentFragment_MembersInjector implements MembersInjector<SubscribeCommentFragment> {
  private final Provider<SubscribeCommentPresenter> mPresenterProvider;

  private final Provider<SharedPreferencesUtil> sharedPreferencesUtilProvider;

  /**
   * The constructor, like create, only holds the providers; nothing is fetched until injectMembers
   * runs.
   */
  public SubscribeCommentFragment_MembersInjector(
      Provider<SubscribeCommentPresenter> mPresenterProvider,
      Provider<SharedPreferencesUtil> sharedPreferencesUtilProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.sharedPreferencesUtilProvider = sharedPreferencesUtilProvider;
  }

  public static MembersInjector<SubscribeCommentFragment> create(
      Provider<SubscribeCommentPresenter> mPresenterProvider,
      Provider<SharedPreferencesUtil> sharedPreferencesUtilProvider) {
    return new SubscribeCommentFragment_MembersInjector(mPresenterProvider, sharedPreferencesUtilProvider);
  }

  @Override
  public void injectMembers(SubscribeCommentFragment instance) {
    BaseDialogFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectSharedPreferencesUtil(instance, sharedPreferencesUtilProvider.get());
  }

  /**
   * Direct assignment works because sharedPreferencesUtil is package-visible and this class shares
   * the fragment's package.
   */
  public static void injectSharedPreferencesUtil(SubscribeCommentFragment instance,
      SharedPreferencesUtil sharedPreferencesUtil) {
    instance.sharedPreferencesUtil = sharedPreferencesUtil;
  }
}
