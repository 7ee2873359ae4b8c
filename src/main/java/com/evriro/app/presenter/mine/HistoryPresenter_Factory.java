package com.evriro.app.presenter.mine;

import com.evriro.app.http.RetrofitHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a HistoryPresenter. Each get() makes a new presenter, so the header state in
 * todayHeaderShown and earlierHeaderShown is never shared between instances created here.
 */
public final class HistoryPresenter_Factory implements Factory<HistoryPresenter> {
  private final Provider<RetrofitHelper> retrofitHelperProvider;

  public HistoryPresenter_Factory(Provider<RetrofitHelper> retrofitHelperProvider) {
    this.retrofitHelperProvider = retrofitHelperProvider;
  }

  @Override
  public HistoryPresenter get() {
    return provideInstance(retrofitHelperProvider);
  }

  public static HistoryPresenter provideInstance(
      Provider<RetrofitHelper> retrofitHelperProvider) {
    return new HistoryPresenter(retrofitHelperProvider.get());
  }

  public static HistoryPresenter_Factory create(
      Provider<RetrofitHelper> retrofitHelperProvider) {
    return new HistoryPresenter_Factory(retrofitHelperProvider);
  }

  /**
   * Constructor shortcut for a caller that already holds a RetrofitHelper.
   */
  public static HistoryPresenter newHistoryPresenter(RetrofitHelper retrofitHelper) {
    return new HistoryPresenter(retrofitHelper);
  }
}
