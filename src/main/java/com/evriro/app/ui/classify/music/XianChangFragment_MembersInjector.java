/*
 * Dagger members injector for XianChangFragment. Each injectMembers call takes a
 * XianChangPresenter from the provider and passes it to
 * BaseActivity_MembersInjector.injectMPresenter for the given instance. Because it calls the
 * provider once per injection, the provider's scope decides whether instances share one presenter.
 */
package com.evriro.app.ui.classify.music;

import com.evriro.app.base.BaseActivity_MembersInjector;
import com.evriro.app.presenter.classify.music.XianChangPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class XianChangFragment_MembersInjector implements MembersInjector<XianChangFragment> {
  private final Provider<XianChangPresenter> mPresenterProvider;

  public XianChangFragment_MembersInjector(Provider<XianChangPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<XianChangFragment> create(
      Provider<XianChangPresenter> mPresenterProvider) {
    return new XianChangFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(XianChangFragment instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
