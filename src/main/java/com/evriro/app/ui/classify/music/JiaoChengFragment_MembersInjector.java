/*
 * Dagger members injector for JiaoChengFragment: it keeps a JiaoChengPresenter provider and, on
 * each injectMembers call, takes a presenter from it and passes it to
 * BaseActivity_MembersInjector.injectMPresenter for the given instance.
 */
package com.evriro.app.ui.classify.music;

import com.evriro.app.base.BaseActivity_MembersInjector;
import com.evriro.app.presenter.classify.music.JiaoChengPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class JiaoChengFragment_MembersInjector implements MembersInjector<JiaoChengFragment> {
  private final Provider<JiaoChengPresenter> mPresenterProvider;

  public JiaoChengFragment_MembersInjector(Provider<JiaoChengPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<JiaoChengFragment> create(Provider<JiaoChengPresenter> mPresenterProvider) {
    return new JiaoChengFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(JiaoChengFragment instance) {
    // get() runs once per injection, so sharing of presenters depends on the provider's scope.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
