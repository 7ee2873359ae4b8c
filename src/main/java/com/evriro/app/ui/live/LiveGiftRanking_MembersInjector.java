/*
 * Fills the presenter and the SharedPreferencesUtil of a LiveGiftRanking. Each injectMembers call
 * takes one instance from each Provider given to create or the constructor. The presenter is set
 * through the BaseFragment helper, and the util is written by the static helper below.
 */
package com.evriro.app.ui.live;

import com.evriro.app.base.BaseFragment_MembersInjector;
import com.evriro.app.presenter.live.LiveRankingPresenter;
import com.evriro.app.utils.SharedPreferencesUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LiveGiftRanking_MembersInjector
    implements MembersInjector<LiveGiftRanking> {
  private final Provider<LiveRankingPresenter> mPresenterProvider;

  private final Provider<SharedPreferencesUtil> sharedPreferencesUtilProvider;

  public LiveGiftRanking_MembersInjector(Provider<LiveRankingPresenter> mPresenterProvider,
      Provider<SharedPreferencesUtil> sharedPreferencesUtilProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.sharedPreferencesUtilProvider = sharedPreferencesUtilProvider;
  }

  public static MembersInjector<LiveGiftRanking> create(
      Provider<LiveRankingPresenter> mPresenterProvider,
      Provider<SharedPreferencesUtil> sharedPreferencesUtilProvider) {
    return new LiveGiftRanking_MembersInjector(mPresenterProvider, sharedPreferencesUtilProvider);
  }

  @Override
  public void injectMembers(LiveGiftRanking instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    // The fragment reads this util for the user id in initEventAndData, so it must be set before
    // setup runs.
    injectSharedPreferencesUtil(instance, sharedPreferencesUtilProvider.get());
  }

  /**
   * Assigns the package-private field directly, which works only from the fragment's own package.
   */
  public static void injectSharedPreferencesUtil(LiveGiftRanking instance,
      SharedPreferencesUtil sharedPreferencesUtil) {
    instance.sharedPreferencesUtil = sharedPreferencesUtil;
  }
}
