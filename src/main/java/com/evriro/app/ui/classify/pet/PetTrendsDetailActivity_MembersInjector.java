/*
 * Fills a PetTrendsDetailActivity's injected fields from two providers, in the shape of Dagger's
 * MembersInjector. injectMembers first hands the presenter to BaseActivity_MembersInjector, which
 * sets the inherited presenter field, and then sets sharedPreferencesUtil directly. Each
 * injectMembers call asks both providers for a value.
 */
package com.evriro.app.ui.classify.pet;

import com.evriro.app.base.BaseActivity_MembersInjector;
import com.evriro.app.presenter.classify.pet.PetTrendsDetailPresenter;
import com.evriro.app.utils.SharedPreferencesUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PetTrendsDetailActivity_MembersInjector implements MembersInjector<PetTrendsDetailActivity> {
  private final Provider<PetTrendsDetailPresenter> mPresenterProvider;

  private final Provider<SharedPreferencesUtil> sharedPreferencesUtilProvider;

  public PetTrendsDetailActivity_MembersInjector(Provider<PetTrendsDetailPresenter> mPresenterProvider, Provider<SharedPreferencesUtil> sharedPreferencesUtilProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.sharedPreferencesUtilProvider = sharedPreferencesUtilProvider;
  }

  /**
   * Static factory that only stores the two providers; no value is fetched until injectMembers
   * runs.
   */
  public static MembersInjector<PetTrendsDetailActivity> create(
      Provider<PetTrendsDetailPresenter> mPresenterProvider, Provider<SharedPreferencesUtil> sharedPreferencesUtilProvider) {
    return new PetTrendsDetailActivity_MembersInjector(mPresenterProvider, sharedPreferencesUtilProvider);
  }

  @Override
  public void injectMembers(PetTrendsDetailActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectSharedPreferencesUtil(instance, sharedPreferencesUtilProvider.get());
  }

  /**
   * Static so a single field can be set without a provider; it assigns whatever it is given, null
   * included.
   */
  public static void injectSharedPreferencesUtil(PetTrendsDetailActivity instance,
      SharedPreferencesUtil sharedPreferencesUtil) {
    instance.sharedPreferencesUtil = sharedPreferencesUtil;
  }
}
