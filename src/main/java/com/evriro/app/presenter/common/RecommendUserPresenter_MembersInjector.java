/*
 * Fills in the field-injected SharedPreferencesUtil on a RecommendUserPresenter that already
 * exists. injectMembers pulls a value from the stored provider and hands it to the static
 * injectSharedPreferencesUtil, which the factory also calls directly with a value it has already
 * obtained.
 */
package com.evriro.app.presenter.common;

import com.evriro.app.utils.SharedPreferencesUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RecommendUserPresenter_MembersInjector implements MembersInjector<RecommendUserPresenter> {
  private final Provider<SharedPreferencesUtil> sharedPreferencesUtilProvider;

  public RecommendUserPresenter_MembersInjector(
      Provider<SharedPreferencesUtil> sharedPreferencesUtilProvider) {  
    this.sharedPreferencesUtilProvider = sharedPreferencesUtilProvider;
  }

  public static MembersInjector<RecommendUserPresenter> create(
      Provider<SharedPreferencesUtil> sharedPreferencesUtilProvider) {  
    return new RecommendUserPresenter_MembersInjector(sharedPreferencesUtilProvider);
  }

  @Override
  public void injectMembers(RecommendUserPresenter instance) {  
    // Pulls one value from the provider for each injection.
    injectSharedPreferencesUtil(instance, sharedPreferencesUtilProvider.get());
  }

  public static void injectSharedPreferencesUtil(RecommendUserPresenter instance,
      SharedPreferencesUtil sharedPreferencesUtil) {  
    // Writes the package-visible field directly, which works only because this class shares the
    // presenter's package.
    instance.sharedPreferencesUtil = sharedPreferencesUtil;
  }
}
