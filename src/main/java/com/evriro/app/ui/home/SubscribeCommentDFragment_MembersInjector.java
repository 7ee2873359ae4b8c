/*
 * Fills the fragment's two injected fields from Dagger providers. create wraps the providers.
 * injectMembers takes a presenter and a SharedPreferencesUtil from them, hands the presenter to
 * the base class injector and writes the preferences field directly.
 */
package com.evriro.app.ui.home;

import com.evriro.app.base.BaseDialogFragment_MembersInjector;
import com.evriro.app.presenter.home.SubscribeCommentPresenter;
import com.evriro.app.utils.SharedPreferencesUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SubscribeCommentDFragment_MembersInjector implements MembersInjector<SubscribeCommentDFragment> {
  private final Provider<SubscribeCommentPresenter> mPresenterProvider;

  private final Provider<SharedPreferencesUtil> sharedPreferencesUtilProvider;

  public SubscribeCommentDFragment_MembersInjector(
      Provider<SubscribeCommentPresenter> mPresenterProvider,
      Provider<SharedPreferencesUtil> sharedPreferencesUtilProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.sharedPreferencesUtilProvider = sharedPreferencesUtilProvider;
  }

  public static MembersInjector<SubscribeCommentDFragment> create(
      Provider<SubscribeCommentPresenter> mPresenterProvider,
      Provider<SharedPreferencesUtil> sharedPreferencesUtilProvider) {
    return new SubscribeCommentDFragment_MembersInjector(mPresenterProvider, sharedPreferencesUtilProvider);
  }

  @Override
  public void injectMembers(SubscribeCommentDFragment instance) {
    // The presenter goes through the base class's injector because mPresenter belongs to
    // BaseDialogFragment.
    BaseDialogFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectSharedPreferencesUtil(instance, sharedPreferencesUtilProvider.get());
  }

  /**
   * Public and static so the field can also be set without a provider; it writes the
   * package-private field directly.
   */
  public static void injectSharedPreferencesUtil(SubscribeCommentDFragment instance,
      SharedPreferencesUtil sharedPreferencesUtil) {
    instance.sharedPreferencesUtil = sharedPreferencesUtil;
  }
}
