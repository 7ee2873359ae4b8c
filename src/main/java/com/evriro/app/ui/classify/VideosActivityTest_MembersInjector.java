/*
 * Dagger members injector for VideosActivityTest: it keeps a VideosPresenter provider and, on each
 * injectMembers call, takes a presenter from it and passes it to
 * BaseActivity_MembersInjector.injectMPresenter for the given instance.
 */
package com.evriro.app.ui.classify;

import com.evriro.app.base.BaseActivity_MembersInjector;
import com.evriro.app.presenter.classify.VideosPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VideosActivityTest_MembersInjector implements MembersInjector<VideosActivityTest> {
  private final Provider<VideosPresenter> mPresenterProvider;

  public VideosActivityTest_MembersInjector(Provider<VideosPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<VideosActivityTest> create(Provider<VideosPresenter> mPresenterProvider) {
    return new VideosActivityTest_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(VideosActivityTest instance) {
    // get() runs once per injection, so whether two activities share a presenter depends on the
    // provider's scope.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
