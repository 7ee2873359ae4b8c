/*
 * Dagger members injector for SearchActivityV3: injectMembers takes a SearchPresenter from the
 * provider and passes it to BaseActivity_MembersInjector.injectMPresenter, which sets the
 * activity's presenter field before the activity uses it.
 */
package com.evriro.app.ui.common;

import com.evriro.app.base.BaseActivity_MembersInjector;
import com.evriro.app.presenter.common.SearchPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchActivityV3_MembersInjector implements MembersInjector<SearchActivityV3> {
  private final Provider<SearchPresenter> mPresenterProvider;

  public SearchActivityV3_MembersInjector(Provider<SearchPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SearchActivityV3> create(
      Provider<SearchPresenter> mPresenterProvider) {
    return new SearchActivityV3_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SearchActivityV3 instance) {
    // Provider.get() is called on each injection rather than once in the constructor.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
