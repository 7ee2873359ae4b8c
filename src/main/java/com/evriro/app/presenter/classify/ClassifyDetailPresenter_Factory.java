/*
 * Dagger factory for ClassifyDetailPresenter. get() asks the provider for a RetrofitHelper and
 * constructs a new presenter on every call.
 */
package com.evriro.app.presenter.classify;

import com.evriro.app.http.RetrofitHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ClassifyDetailPresenter_Factory implements Factory<ClassifyDetailPresenter> {
  private final Provider<RetrofitHelper> retrofitHelperProvider;

  public ClassifyDetailPresenter_Factory(Provider<RetrofitHelper> retrofitHelperProvider) {
    this.retrofitHelperProvider = retrofitHelperProvider;
  }

  @Override
  public ClassifyDetailPresenter get() {
    return provideInstance(retrofitHelperProvider);
  }

  /**
   * Shared by get(). It resolves the provider once per presenter built.
   */
  public static ClassifyDetailPresenter provideInstance(
      Provider<RetrofitHelper> retrofitHelperProvider) {
    return new ClassifyDetailPresenter(retrofitHelperProvider.get());
  }

  public static ClassifyDetailPresenter_Factory create(
      Provider<RetrofitHelper> retrofitHelperProvider) {
    return new ClassifyDetailPresenter_Factory(retrofitHelperProvider);
  }

  /**
   * Constructs a presenter from a RetrofitHelper already in hand, without going through a
   * provider.
   */
  public static ClassifyDetailPresenter newClassifyDetailPresenter(RetrofitHelper retrofitHelper) {
    return new ClassifyDetailPresenter(retrofitHelper);
  }
}
