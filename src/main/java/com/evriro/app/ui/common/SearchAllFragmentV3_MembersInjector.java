/*
 * Fills the fragment's presenter field for Dagger. injectMembers takes a SearchAllPresenter from
 * the provider on each call and hands it to BaseFragment_MembersInjector.injectMPresenter, and
 * create is a static factory that wraps a provider in a new injector.
 */
package com.evriro.app.ui.common;

import com.evriro.app.base.BaseFragment_MembersInjector;
import com.evriro.app.presenter.common.SearchAllPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchAllFragmentV3_MembersInjector implements MembersInjector<SearchAllFragmentV3> {
  private final Provider<SearchAllPresenter> mPresenterProvider;

  public SearchAllFragmentV3_MembersInjector(Provider<SearchAllPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SearchAllFragmentV3> create(
      Provider<SearchAllPresenter> mPresenterProvider) {
    return new SearchAllFragmentV3_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SearchAllFragmentV3 instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
