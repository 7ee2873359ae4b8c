/*
 * Sets an Archives activity's presenter from an ArchivesPresenter provider, delegating the
 * assignment to the activity base class's injector.
 */
package com.evriro.app.ui.userCenter;

import com.evriro.app.base.BaseActivity_MembersInjector;
import com.evriro.app.presenter.userCneter.ArchivesPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class Archives_MembersInjector implements  MembersInjector<Archives>{

  private final Provider<ArchivesPresenter> mPresenterProvider;

  public Archives_MembersInjector(Provider<ArchivesPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  /**
   * Static factory that only wraps the given provider in a new injector.
   */
  public static MembersInjector<Archives> create(Provider<ArchivesPresenter> mPresenterProvider) {
    return new Archives_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(Archives instance) {
    // A presenter is taken from the provider on every call; sharing between activities depends on
    // the provider's binding.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
