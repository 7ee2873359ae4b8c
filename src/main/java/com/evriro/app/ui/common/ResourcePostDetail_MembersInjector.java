/*
 * Dagger members injector for ResourcePostDetail: it holds providers for the presenter and the
 * preferences helper, and injectMembers sets the inherited mPresenter through
 * BaseActivity_MembersInjector and then the sharedPreferencesUtil field.
 */
package com.evriro.app.ui.common;

import com.evriro.app.base.BaseActivity_MembersInjector;
import com.evriro.app.presenter.common.ResourcePostPresenter;
import com.evriro.app.utils.SharedPreferencesUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ResourcePostDetail_MembersInjector implements MembersInjector<ResourcePostDetail> {
  private final Provider<ResourcePostPresenter> mPresenterProvider;

  private final Provider<SharedPreferencesUtil> sharedPreferencesUtilProvider;

  public ResourcePostDetail_MembersInjector(Provider<ResourcePostPresenter> mPresenterProvider,
      Provider<SharedPreferencesUtil> sharedPreferencesUtilProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.sharedPreferencesUtilProvider = sharedPreferencesUtilProvider;
  }

  public static MembersInjector<ResourcePostDetail> create(
      Provider<ResourcePostPresenter> mPresenterProvider,
      Provider<SharedPreferencesUtil> sharedPreferencesUtilProvider) {
    return new ResourcePostDetail_MembersInjector(mPresenterProvider, sharedPreferencesUtilProvider);
  }

  @Override
  public void injectMembers(ResourcePostDetail instance) {
    // The presenter is set first through the base class injector, then the subclass field.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectSharedPreferencesUtil(instance, sharedPreferencesUtilProvider.get());
  }

  public static void injectSharedPreferencesUtil(ResourcePostDetail instance,
      SharedPreferencesUtil sharedPreferencesUtil) {
    // Direct field assignment, which requires the field to be non-private.
    instance.sharedPreferencesUtil = sharedPreferencesUtil;
  }
}
