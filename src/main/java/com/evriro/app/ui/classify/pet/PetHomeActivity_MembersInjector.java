/*
 * Supplies a PetHomeActivity with its presenter and its SharedPreferencesUtil from two providers.
 * injectMembers asks each provider for a value at the time of the call and writes it into the
 * instance. The presenter goes through the base activity's injector, and the preferences helper
 * goes through the static setter below.
 */
package com.evriro.app.ui.classify.pet;

import com.evriro.app.base.BaseActivity_MembersInjector;
import com.evriro.app.presenter.classify.pet.PetHomePresenter;
import com.evriro.app.utils.SharedPreferencesUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PetHomeActivity_MembersInjector implements MembersInjector<PetHomeActivity> {
  private final Provider<PetHomePresenter> mPresenterProvider;

  private final Provider<SharedPreferencesUtil> sharedPreferencesUtilProvider;

  public PetHomeActivity_MembersInjector(Provider<PetHomePresenter> mPresenterProvider,
      Provider<SharedPreferencesUtil> sharedPreferencesUtilProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.sharedPreferencesUtilProvider = sharedPreferencesUtilProvider;
  }

  public static MembersInjector<PetHomeActivity> create(
      Provider<PetHomePresenter> mPresenterProvider,
      Provider<SharedPreferencesUtil> sharedPreferencesUtilProvider) {
    return new PetHomeActivity_MembersInjector(mPresenterProvider, sharedPreferencesUtilProvider);
  }

  @Override
  public void injectMembers(PetHomeActivity instance) {
    // The presenter field belongs to the base activity, so that class's helper sets it. This
    // happens before the subclass field is set.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectSharedPreferencesUtil(instance, sharedPreferencesUtilProvider.get());
  }

  public static void injectSharedPreferencesUtil(PetHomeActivity instance,
      SharedPreferencesUtil sharedPreferencesUtil) {
    instance.sharedPreferencesUtil = sharedPreferencesUtil;
  }
}
