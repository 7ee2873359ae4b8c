/*
 * Fills the two injected members of a LiveFansRanking. The presenter goes through the shared
 * BaseFragment helper and the SharedPreferencesUtil field through the static helper below. Both
 * come from the Providers handed to create or the constructor, with one get call each per
 * injection.
 */
package com.evriro.app.ui.live;

import com.evriro.app.base.BaseFragment_MembersInjector;
import com.evriro.app.presenter.live.LiveRankingPresenter;
import com.evriro.app.utils.SharedPreferencesUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LiveFansRanking_MembersInjector implements MembersInjector<LiveFansRanking> {
  private final Provider<LiveRankingPresenter> mPresenterProvider;

  private final Provider<SharedPreferencesUtil> sharedPreferencesUtilProvider;

  public LiveFansRanking_MembersInjector(Provider<LiveRankingPresenter> mPresenterProvider,
      Provider<SharedPreferencesUtil> sharedPreferencesUtilProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.sharedPreferencesUtilProvider = sharedPreferencesUtilProvider;
  }

  public static MembersInjector<LiveFansRanking> create(
      Provider<LiveRankingPresenter> mPresenterProvider,
      Provider<SharedPreferencesUtil> sharedPreferencesUtilProvider) {
    return new LiveFansRanking_MembersInjector(mPresenterProvider, sharedPreferencesUtilProvider);
  }

  @Override
  public void injectMembers(LiveFansRanking instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    // Runs after the presenter is set; the fragment reads this util for the user id when it
    // requests rankings.
    injectSharedPreferencesUtil(instance, sharedPreferencesUtilProvider.get());
  }

  /**
   * Writes the package-private field directly, so this helper only compiles from within the
   * fragment's package.
   */
  public static void injectSharedPreferencesUtil(LiveFansRanking instance,
      SharedPreferencesUtil sharedPreferencesUtil) {
    instance.sharedPreferencesUtil = sharedPreferencesUtil;
  }
}
