/*
 * Dagger members injector for MusicRecommendFragment. Each injectMembers call takes a
 * RecommendMusicPresenter from the provider and passes it to
 * BaseFragment_MembersInjector.injectMPresenter for the given instance. Because it calls the
 * provider once per injection, the provider's scope decides whether fragments share one presenter.
 */
package com.evriro.app.ui.classify.music;

import com.evriro.app.base.BaseFragment_MembersInjector;
import com.evriro.app.presenter.classify.music.RecommendMusicPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MusicRecommendFragment_MembersInjector implements MembersInjector<MusicRecommendFragment> {
  private final Provider<RecommendMusicPresenter> mPresenterProvider;

  public MusicRecommendFragment_MembersInjector(Provider<RecommendMusicPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MusicRecommendFragment> create(
      Provider<RecommendMusicPresenter> mPresenterProvider) {
    return new MusicRecommendFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MusicRecommendFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
