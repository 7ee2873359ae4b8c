/*
 * Dagger members injector for SearchActivity1: injectMembers takes a SearchPresenter from the
 * provider and hands it to BaseActivity_MembersInjector.injectMPresenter, which sets the
 * activity's presenter field.
 */
package com.evriro.app.ui.common;

import com.evriro.app.base.BaseActivity_MembersInjector;
import com.evriro.app.presenter.common.SearchPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchActivity1_MembersInjector implements MembersInjector<SearchActivity1> {
  private final Provider<SearchPresenter> mPresenterProvider;

  public SearchActivity1_MembersInjector(Provider<SearchPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SearchActivity1> create(
      Provider<SearchPresenter> mPresenterProvider) {
    return new SearchActivity1_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SearchActivity1 instance) {
    // Provider.get() runs on each injection, so each injected activity receives whatever instance
    // the provider returns at that moment.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
