/*
 * Dagger members injector for MoviesFragment: it keeps a MoviesPresenter provider and, on each
 * injectMembers call, takes a presenter from it and passes it to
 * BaseFragment_MembersInjector.injectMPresenter for the given instance.
 */
package com.evriro.app.ui.classify.movies;

import com.evriro.app.base.BaseFragment_MembersInjector;
import com.evriro.app.presenter.classify.movies.MoviesPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MoviesFragment_MembersInjector implements MembersInjector<MoviesFragment> {
  private final Provider<MoviesPresenter> mPresenterProvider;

  public MoviesFragment_MembersInjector(Provider<MoviesPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MoviesFragment> create(Provider<MoviesPresenter> mPresenterProvider) {
    return new MoviesFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MoviesFragment instance) {
    // get() runs once per injection, so sharing of presenters depends on the provider's scope.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
