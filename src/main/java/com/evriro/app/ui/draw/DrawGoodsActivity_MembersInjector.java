/*
 * Fills a DrawGoodsActivity's injected fields from two providers: the presenter goes through
 * BaseActivity_MembersInjector, and the shared-preferences helper is set directly. create builds
 * the injector from the providers, and injectMembers asks each provider for a value only at the
 * moment of injection. Injection must therefore run before the activity uses mPresenter or
 * sharedPreferencesUtil.
 */
package com.evriro.app.ui.draw;

import com.evriro.app.base.BaseActivity_MembersInjector;
import com.evriro.app.presenter.common.DrawGoodsPresenter;
import com.evriro.app.utils.SharedPreferencesUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DrawGoodsActivity_MembersInjector implements MembersInjector<DrawGoodsActivity> {
  private final Provider<DrawGoodsPresenter> mPresenterProvider;

  private final Provider<SharedPreferencesUtil> sharedPreferencesUtilProvider;

  public DrawGoodsActivity_MembersInjector(Provider<DrawGoodsPresenter> mPresenterProvider,
      Provider<SharedPreferencesUtil> sharedPreferencesUtilProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.sharedPreferencesUtilProvider = sharedPreferencesUtilProvider;
  }

  public static MembersInjector<DrawGoodsActivity> create(
      Provider<DrawGoodsPresenter> mPresenterProvider,
      Provider<SharedPreferencesUtil> sharedPreferencesUtilProvider) {
    return new DrawGoodsActivity_MembersInjector(mPresenterProvider, sharedPreferencesUtilProvider);
  }

  @Override
  public void injectMembers(DrawGoodsActivity instance) {
    // The presenter is set through the base class's injector because mPresenter is not declared in
    // DrawGoodsActivity itself.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectSharedPreferencesUtil(instance, sharedPreferencesUtilProvider.get());
  }

  /**
   * Static and takes the value directly, so it can be called without building an injector; it
   * writes the activity's package-private field.
   */
  public static void injectSharedPreferencesUtil(DrawGoodsActivity instance,
      SharedPreferencesUtil sharedPreferencesUtil) {
    instance.sharedPreferencesUtil = sharedPreferencesUtil;
  }
}
