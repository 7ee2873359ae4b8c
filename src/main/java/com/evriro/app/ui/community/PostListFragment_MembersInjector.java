/*
 * Dagger member injector for PostListFragment. On every call, injectMembers asks each provider
 * held since construction for a value. It sets the presenter through the base fragment's injector,
 * then the shared-preferences helper through the static setter below.
 */
package com.evriro.app.ui.community;

import com.evriro.app.base.BaseFragment_MembersInjector;
import com.evriro.app.presenter.community.PostListPresenter;
import com.evriro.app.utils.SharedPreferencesUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PostListFragment_MembersInjector implements MembersInjector<PostListFragment> {
  private final Provider<PostListPresenter> mPresenterProvider;

  private final Provider<SharedPreferencesUtil> sharedPreferencesUtilProvider;

  public PostListFragment_MembersInjector(Provider<PostListPresenter> mPresenterProvider,
      Provider<SharedPreferencesUtil> sharedPreferencesUtilProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.sharedPreferencesUtilProvider = sharedPreferencesUtilProvider;
  }

  public static MembersInjector<PostListFragment> create(
      Provider<PostListPresenter> mPresenterProvider,
      Provider<SharedPreferencesUtil> sharedPreferencesUtilProvider) {
    return new PostListFragment_MembersInjector(mPresenterProvider, sharedPreferencesUtilProvider);
  }

  @Override
  public void injectMembers(PostListFragment instance) {
    // The presenter field lives on the base fragment, so the base injector assigns it.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectSharedPreferencesUtil(instance, sharedPreferencesUtilProvider.get());
  }

  /**
   * Static and public so a value already in hand can be set without a provider.
   */
  public static void injectSharedPreferencesUtil(PostListFragment instance,
      SharedPreferencesUtil sharedPreferencesUtil) {
    instance.sharedPreferencesUtil = sharedPreferencesUtil;
  }
}
