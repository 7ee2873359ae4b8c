/*
 * Builds LiveRankingPresenter instances for Dagger. get() pulls a RetrofitHelper from the stored
 * Provider on every call and passes it to the constructor, so each get() returns a new presenter.
 * The static methods let callers create the factory or a presenter directly.
 */
package com.evriro.app.presenter.live;

import com.evriro.app.http.RetrofitHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LiveRankingPresenter_Factory implements Factory<LiveRankingPresenter> {
  private final Provider<RetrofitHelper> retrofitHelperProvider;

  public LiveRankingPresenter_Factory(Provider<RetrofitHelper> retrofitHelperProvider) {
    this.retrofitHelperProvider = retrofitHelperProvider;
  }

  @Override
  public LiveRankingPresenter get() {
    return provideInstance(retrofitHelperProvider);
  }

  public static LiveRankingPresenter provideInstance(
      Provider<RetrofitHelper> retrofitHelperProvider) {
    return new LiveRankingPresenter(retrofitHelperProvider.get());
  }

  public static LiveRankingPresenter_Factory create(
      Provider<RetrofitHelper> retrofitHelperProvider) {
    return new LiveRankingPresenter_Factory(retrofitHelperProvider);
  }

  /**
   * Skips providers entirely and uses the helper it is given.
   */
  public static LiveRankingPresenter newLiveRankingPresenter(RetrofitHelper retrofitHelper) {
    return new LiveRankingPresenter(retrofitHelper);
  }
}
