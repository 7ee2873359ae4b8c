/*
 * Dagger members injector for VideosActivity: it keeps a VideosPresenter provider and, on each
 * injectMembers call, takes a presenter from it and passes it to
 * BaseActivity_MembersInjector.injectMPresenter for the given instance.
 */
package com.evriro.app.ui.classify;

import com.evriro.app.base.BaseActivity_MembersInjector;
import com.evriro.app.presenter.classify.VideosPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VideosActivity_MembersInjector implements MembersInjector<VideosActivity> {
  private final Provider<VideosPresenter> mPresenterProvider;

  public VideosActivity_MembersInjector(Provider<VideosPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<VideosActivity> create(Provider<VideosPresenter> mPresenterProvider) {
    return new VideosActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(VideosActivity instance) {
    // get() runs once per injection, so sharing of presenters depends on the provider's scope.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
