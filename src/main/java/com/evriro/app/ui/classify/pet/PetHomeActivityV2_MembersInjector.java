/*
 * Fills the two injected fields of PetHomeActivityV2 from providers. injectMembers sets the
 * presenter through BaseActivity_MembersInjector first and then sets sharedPreferencesUtil. It
 * takes a value from each provider's get() on every call. create is a static factory that only
 * wraps the two providers.
 */
package com.evriro.app.ui.classify.pet;

import com.evriro.app.base.BaseActivity_MembersInjector;
import com.evriro.app.presenter.classify.pet.PetHomePresenter;
import com.evriro.app.utils.SharedPreferencesUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PetHomeActivityV2_MembersInjector implements MembersInjector<PetHomeActivityV2> {
  private final Provider<PetHomePresenter> mPresenterProvider;

  private final Provider<SharedPreferencesUtil> sharedPreferencesUtilProvider;

  public PetHomeActivityV2_MembersInjector(Provider<PetHomePresenter> mPresenterProvider,
      Provider<SharedPreferencesUtil> sharedPreferencesUtilProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.sharedPreferencesUtilProvider = sharedPreferencesUtilProvider;
  }

  public static MembersInjector<PetHomeActivityV2> create(
      Provider<PetHomePresenter> mPresenterProvider,
      Provider<SharedPreferencesUtil> sharedPreferencesUtilProvider) {
    return new PetHomeActivityV2_MembersInjector(mPresenterProvider, sharedPreferencesUtilProvider);
  }

  @Override
  public void injectMembers(PetHomeActivityV2 instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectSharedPreferencesUtil(instance, sharedPreferencesUtilProvider.get());
  }

  /**
   * Writes the field directly. This works because sharedPreferencesUtil is package-private and
   * this class sits in the same package.
   */
  public static void injectSharedPreferencesUtil(PetHomeActivityV2 instance,
      SharedPreferencesUtil sharedPreferencesUtil) {
    instance.sharedPreferencesUtil = sharedPreferencesUtil;
  }
}
