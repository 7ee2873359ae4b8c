/*
 * Dagger factory for ClassifyPresenter. Each get() call pulls a fresh value from both providers, a
 * RetrofitHelper and a SharedPreferencesUtil, and passes them to a new presenter in that
 * constructor order.
 */
package com.evriro.app.presenter.classify;

import com.evriro.app.http.RetrofitHelper;
import com.evriro.app.utils.SharedPreferencesUtil;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ClassifyPresenter_Factory implements Factory<ClassifyPresenter> {
  private final Provider<RetrofitHelper> retrofitHelperProvider;

  private final Provider<SharedPreferencesUtil> sharedPreferencesUtilProvider;

  public ClassifyPresenter_Factory(
      Provider<RetrofitHelper> retrofitHelperProvider,
      Provider<SharedPreferencesUtil> sharedPreferencesUtilProvider) {
    this.retrofitHelperProvider = retrofitHelperProvider;
    this.sharedPreferencesUtilProvider = sharedPreferencesUtilProvider;
  }

  @Override
  public ClassifyPresenter get() {
    // Delegates to the static provideInstance so instance and static creation share one
    // construction path.
    return provideInstance(retrofitHelperProvider, sharedPreferencesUtilProvider);
  }

  /**
   * Resolves each provider exactly once per presenter built.
   */
  public static ClassifyPresenter provideInstance(
      Provider<RetrofitHelper> retrofitHelperProvider,
      Provider<SharedPreferencesUtil> sharedPreferencesUtilProvider) {
    return new ClassifyPresenter(retrofitHelperProvider.get(), sharedPreferencesUtilProvider.get());
  }

  public static ClassifyPresenter_Factory create(
      Provider<RetrofitHelper> retrofitHelperProvider,
      Provider<SharedPreferencesUtil> sharedPreferencesUtilProvider) {
    return new ClassifyPresenter_Factory(retrofitHelperProvider, sharedPreferencesUtilProvider);
  }

  /**
   * Builds a presenter from already resolved dependencies, bypassing the providers; the argument
   * order must match the presenter's constructor.
   */
  public static ClassifyPresenter newClassifyPresenter(RetrofitHelper retrofitHelper,
      SharedPreferencesUtil sharedPreferencesUtil) {
    return new ClassifyPresenter(retrofitHelper, sharedPreferencesUtil);
  }
}
