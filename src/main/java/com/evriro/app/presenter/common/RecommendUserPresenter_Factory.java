/*
 * Builds RecommendUserPresenter instances in two steps: construction with a RetrofitHelper, then
 * field injection of SharedPreferencesUtil. provideInstance does both steps and get delegates to
 * it, drawing from both providers on each call. create stores the providers in a new factory.
 * newRecommendUserPresenter runs only the constructor, so a presenter from it has no
 * SharedPreferencesUtil until injectSharedPreferencesUtil is applied.
 */
package com.evriro.app.presenter.common;

import com.evriro.app.http.RetrofitHelper;
import com.evriro.app.utils.SharedPreferencesUtil;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RecommendUserPresenter_Factory implements Factory<RecommendUserPresenter> {
  /**
   * Supplies the constructor argument.
   */
  private final Provider<RetrofitHelper> retrofitHelperProvider;

  /**
   * Supplies the field set after construction, not a constructor argument.
   */
  private final Provider<SharedPreferencesUtil> sharedPreferencesUtilProvider;

  public RecommendUserPresenter_Factory(
      Provider<RetrofitHelper> retrofitHelperProvider,
      Provider<SharedPreferencesUtil> sharedPreferencesUtilProvider) {  
    this.retrofitHelperProvider = retrofitHelperProvider;
    this.sharedPreferencesUtilProvider = sharedPreferencesUtilProvider;
  }

  @Override
  public RecommendUserPresenter get() {  
    // Each call builds and injects a new presenter.
    return provideInstance(retrofitHelperProvider, sharedPreferencesUtilProvider);
  }

  public static RecommendUserPresenter provideInstance(
      Provider<RetrofitHelper> retrofitHelperProvider,
      Provider<SharedPreferencesUtil> sharedPreferencesUtilProvider) {  
    // The constructor takes only the helper; the preferences dependency cannot be passed here.
    RecommendUserPresenter instance = new RecommendUserPresenter(retrofitHelperProvider.get());
    // Must run after construction and before the presenter is used, since addNotice reads this
    // field.
    RecommendUserPresenter_MembersInjector.injectSharedPreferencesUtil(instance, sharedPreferencesUtilProvider.get());
    return instance;
  }

  public static RecommendUserPresenter_Factory create(
      Provider<RetrofitHelper> retrofitHelperProvider,
      Provider<SharedPreferencesUtil> sharedPreferencesUtilProvider) {  
    return new RecommendUserPresenter_Factory(retrofitHelperProvider, sharedPreferencesUtilProvider);
  }

  /**
   * Returns a presenter whose sharedPreferencesUtil field is still unset.
   */
  public static RecommendUserPresenter newRecommendUserPresenter(RetrofitHelper retrofitHelper) {  
    return new RecommendUserPresenter(retrofitHelper);
  }
}
