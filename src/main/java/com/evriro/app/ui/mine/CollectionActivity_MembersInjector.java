/*
 * Supplies a CollectionActivity with its presenter. create wraps a presenter provider, and each
 * injectMembers call takes one value from it and stores it through
 * BaseActivity_MembersInjector.injectMPresenter.
 */
package com.evriro.app.ui.mine;

import com.evriro.app.base.BaseActivity_MembersInjector;
import com.evriro.app.presenter.mine.CollectionPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CollectionActivity_MembersInjector implements MembersInjector<CollectionActivity> {
  private final Provider<CollectionPresenter> mPresenterProvider;

  public CollectionActivity_MembersInjector(Provider<CollectionPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<CollectionActivity> create(
      Provider<CollectionPresenter> mPresenterProvider) {
    return new CollectionActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(CollectionActivity instance) {
    // get() is called once per injection. Whether that yields a new or a shared presenter depends
    // on the provider's scope.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
