/*
 * Gives a ClassifyDetailActivity its presenter. create wraps a presenter Provider, and each
 * injectMembers call takes one instance from that Provider and passes it to the shared
 * base-activity setter.
 */
package com.evriro.app.ui.classify;

import com.evriro.app.base.BaseActivity_MembersInjector;
import com.evriro.app.presenter.classify.ClassifyDetailPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ClassifyDetailActivity_MembersInjector implements MembersInjector<ClassifyDetailActivity> {
  private final Provider<ClassifyDetailPresenter> mPresenterProvider;

  public ClassifyDetailActivity_MembersInjector(
      Provider<ClassifyDetailPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ClassifyDetailActivity> create(
      Provider<ClassifyDetailPresenter> mPresenterProvider) {
    return new ClassifyDetailActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ClassifyDetailActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
