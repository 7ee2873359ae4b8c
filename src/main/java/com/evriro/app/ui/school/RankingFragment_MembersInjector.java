/*
 * Dagger members injector for RankingFragment. Each injectMembers call sets only the presenter,
 * through BaseFragment_MembersInjector, with a fresh value from the provider.
 */
package com.evriro.app.ui.school;

import com.evriro.app.base.BaseFragment_MembersInjector;
import com.evriro.app.presenter.school.MusicianPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RankingFragment_MembersInjector implements MembersInjector<RankingFragment> {
  private final Provider<MusicianPresenter> mPresenterProvider;

  public RankingFragment_MembersInjector(Provider<MusicianPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<RankingFragment> create(
      Provider<MusicianPresenter> mPresenterProvider) {
    return new RankingFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(RankingFragment instance) {
    // mPresenter is declared in BaseFragment, so its injector performs the write.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
