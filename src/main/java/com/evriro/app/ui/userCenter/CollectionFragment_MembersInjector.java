/*
 * Sets a CollectionFragment's presenter from a CollectionPresenter provider, delegating the
 * assignment to the fragment base class's injector.
 */
package com.evriro.app.ui.userCenter;

import com.evriro.app.base.BaseFragment_MembersInjector;
import com.evriro.app.presenter.mine.CollectionPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CollectionFragment_MembersInjector implements MembersInjector<CollectionFragment> {

  private final Provider<CollectionPresenter> mPresenterProvider;

  public CollectionFragment_MembersInjector(Provider<CollectionPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  /**
   * Static factory that only wraps the given provider; the constructor does the same.
   */
  public static MembersInjector<CollectionFragment> create(Provider<CollectionPresenter> mPresenterProvider) {
    return new CollectionFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(CollectionFragment instance) {
    // get() runs on every injection, so the provider's binding decides whether fragments receive
    // the same presenter or separate ones.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
