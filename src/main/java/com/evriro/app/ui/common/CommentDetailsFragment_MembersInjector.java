/*
 * Fills the presenter and the SharedPreferencesUtil of a CommentDetailsFragment from two
 * providers. injectMembers sets the presenter first through the base class's injector and then
 * sets the preferences field, taking a value from each provider on every call. The static create
 * method and injectSharedPreferencesUtil let callers build the injector or set the one field
 * directly.
 */
package com.evriro.app.ui.common;

import com.evriro.app.base.BaseDialogFragment_MembersInjector;
import com.evriro.app.presenter.common.VideoCommentPresenter;
import com.evriro.app.utils.SharedPreferencesUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CommentDetailsFragment_MembersInjector implements MembersInjector<CommentDetailsFragment> {
  private final Provider<VideoCommentPresenter> mPresenterProvider;

  private final Provider<SharedPreferencesUtil> sharedPreferencesUtilProvider;

  public CommentDetailsFragment_MembersInjector(Provider<VideoCommentPresenter> mPresenterProvider,
      Provider<SharedPreferencesUtil> sharedPreferencesUtilProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.sharedPreferencesUtilProvider = sharedPreferencesUtilProvider;
  }

  public static MembersInjector<CommentDetailsFragment> create(
      Provider<VideoCommentPresenter> mPresenterProvider,
      Provider<SharedPreferencesUtil> sharedPreferencesUtilProvider) {
    return new CommentDetailsFragment_MembersInjector(mPresenterProvider, sharedPreferencesUtilProvider);
  }

  @Override
  public void injectMembers(CommentDetailsFragment instance) {
    // Each injection takes values from the providers at that moment, so whether a fragment shares
    // its presenter depends on how the provider is scoped.
    BaseDialogFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectSharedPreferencesUtil(instance, sharedPreferencesUtilProvider.get());
  }

  public static void injectSharedPreferencesUtil(CommentDetailsFragment instance,
      SharedPreferencesUtil sharedPreferencesUtil) {
    instance.sharedPreferencesUtil = sharedPreferencesUtil;
  }
}
