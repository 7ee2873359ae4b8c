/*
 * Dagger members injector for SuggestActivity. It holds a presenter provider, and on each
 * injectMembers call it takes a presenter from that provider and passes it to the BaseActivity
 * injection helper, which stores it as the activity's presenter.
 */
package com.evriro.app.ui.common;

import com.evriro.app.base.BaseActivity_MembersInjector;
import com.evriro.app.presenter.common.SuggestPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SuggestActivity_MembersInjector implements MembersInjector<SuggestActivity> {
  private final Provider<SuggestPresenter> mPresenterProvider;

  public SuggestActivity_MembersInjector(Provider<SuggestPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SuggestActivity> create(
      Provider<SuggestPresenter> mPresenterProvider) {
    return new SuggestActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SuggestActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
