/*
 * Dagger members injector for SearchEventsFragment. It keeps a SearchEventsPrsenter provider and,
 * on each injectMembers call, sets the fragment's inherited mPresenter field to the presenter that
 * the provider returns, using BaseFragment_MembersInjector to do the assignment.
 */
package com.evriro.app.ui.common;

import com.evriro.app.base.BaseFragment_MembersInjector;
import com.evriro.app.presenter.common.SearchEventsPrsenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchEventsFragment_MembersInjector implements MembersInjector<SearchEventsFragment> {
  private final Provider<SearchEventsPrsenter> mPresenterProvider;

  public SearchEventsFragment_MembersInjector(Provider<SearchEventsPrsenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SearchEventsFragment> create(
      Provider<SearchEventsPrsenter> mPresenterProvider) {
    return new SearchEventsFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SearchEventsFragment instance) {
    // Takes one presenter from the provider for each call; the provider's binding decides whether
    // that presenter is new or shared.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
