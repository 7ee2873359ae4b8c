/*
 * Fills a PetDetailActivity's injected fields: the presenter through the base activity's injector,
 * and the SharedPreferencesUtil directly. Each injectMembers call asks both providers for an
 * instance, presenter first.
 */
package com.evriro.app.ui.classify.pet;

import com.evriro.app.base.BaseActivity_MembersInjector;
import com.evriro.app.presenter.classify.pet.PetDetailPresenter;
import com.evriro.app.utils.SharedPreferencesUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PetDetailActivity_MembersInjector implements MembersInjector<PetDetailActivity> {
  /**
   * Providers are held instead of instances, so each injection gets whatever the provider returns
   * at that moment.
   */
  private final Provider<PetDetailPresenter> mPresenterProvider;

  private final Provider<SharedPreferencesUtil> sharedPreferencesUtilProvider;

  public PetDetailActivity_MembersInjector(Provider<PetDetailPresenter> mPresenterProvider,
      Provider<SharedPreferencesUtil> sharedPreferencesUtilProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.sharedPreferencesUtilProvider = sharedPreferencesUtilProvider;
  }

  public static MembersInjector<PetDetailActivity> create(
      Provider<PetDetailPresenter> mPresenterProvider,
      Provider<SharedPreferencesUtil> sharedPreferencesUtilProvider) {
    return new PetDetailActivity_MembersInjector(mPresenterProvider, sharedPreferencesUtilProvider);
  }

  @Override
  public void injectMembers(PetDetailActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectSharedPreferencesUtil(instance, sharedPreferencesUtilProvider.get());
  }

  /**
   * Static, so the package-private field can be set without a MembersInjector instance.
   */
  public static void injectSharedPreferencesUtil(PetDetailActivity instance,
      SharedPreferencesUtil sharedPreferencesUtil) {
    instance.sharedPreferencesUtil = sharedPreferencesUtil;
  }
}
