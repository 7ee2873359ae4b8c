/*
 * Sets a ContributionFragment's presenter from a ContributionPresenter provider, delegating the
 * assignment to the fragment base class's injector.
 */
package com.evriro.app.ui.userCenter;

import com.evriro.app.base.BaseFragment_MembersInjector;
import com.evriro.app.presenter.userCneter.ContributionPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ContributionFragment_MembersInjector implements MembersInjector<ContributionFragment> {
  private final Provider<ContributionPresenter> mPresenterProvider;

  public ContributionFragment_MembersInjector(Provider<ContributionPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  /**
   * Static factory that wraps the given provider in a new injector and adds no behaviour of its
   * own.
   */
  public static MembersInjector<ContributionFragment> create(Provider<ContributionPresenter> mPresenterProvider) {
    return new ContributionFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ContributionFragment instance) {
    // Each injection asks the provider for a presenter, so sharing across fragments is decided by
    // how the provider is bound.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
