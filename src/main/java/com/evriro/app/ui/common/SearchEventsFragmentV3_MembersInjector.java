/*
 * Dagger members injector for SearchEventsFragmentV3. It holds a provider of SearchEventsPrsenter
 * and, on each injectMembers call, takes one presenter from that provider and stores it in the
 * mPresenter field inherited from BaseFragment through BaseFragment_MembersInjector.
 */
package com.evriro.app.ui.common;

import com.evriro.app.base.BaseFragment_MembersInjector;
import com.evriro.app.presenter.common.SearchEventsPrsenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchEventsFragmentV3_MembersInjector implements MembersInjector<SearchEventsFragmentV3> {
  private final Provider<SearchEventsPrsenter> mPresenterProvider;

  public SearchEventsFragmentV3_MembersInjector(Provider<SearchEventsPrsenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SearchEventsFragmentV3> create(
      Provider<SearchEventsPrsenter> mPresenterProvider) {
    return new SearchEventsFragmentV3_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SearchEventsFragmentV3 instance) {
    // Each call takes one presenter from the provider, so whether a fragment gets a new instance
    // or a shared one depends on how the provider is bound.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
