/*
 * Dagger members injector for MusicianRankingActivity. Each injectMembers call takes a fresh value
 * from both providers and sets the presenter first, through BaseActivity_MembersInjector, then the
 * preferences helper. create is a static factory that simply wraps the constructor.
 */
package com.evriro.app.ui.school;

import com.evriro.app.base.BaseActivity_MembersInjector;
import com.evriro.app.presenter.school.MusicianPresenter;
import com.evriro.app.utils.SharedPreferencesUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MusicianRankingActivity_MembersInjector implements MembersInjector<MusicianRankingActivity> {
  private final Provider<MusicianPresenter> mPresenterProvider;

  private final Provider<SharedPreferencesUtil> sharedPreferencesUtilProvider;

  public MusicianRankingActivity_MembersInjector(
      Provider<MusicianPresenter> mPresenterProvider,
      Provider<SharedPreferencesUtil> sharedPreferencesUtilProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.sharedPreferencesUtilProvider = sharedPreferencesUtilProvider;
  }

  public static MembersInjector<MusicianRankingActivity> create(
      Provider<MusicianPresenter> mPresenterProvider,
      Provider<SharedPreferencesUtil> sharedPreferencesUtilProvider) {
    return new MusicianRankingActivity_MembersInjector(mPresenterProvider, sharedPreferencesUtilProvider);
  }

  @Override
  public void injectMembers(MusicianRankingActivity instance) {
    // mPresenter lives in BaseActivity, so the base class's injector sets it.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectSharedPreferencesUtil(instance, sharedPreferencesUtilProvider.get());
  }

  public static void injectSharedPreferencesUtil(MusicianRankingActivity instance,
      SharedPreferencesUtil sharedPreferencesUtil) {
    // A plain field write is possible because the activity's sharedPreferencesUtil field is
    // package-private and this class shares its package.
    instance.sharedPreferencesUtil = sharedPreferencesUtil;
  }
}
