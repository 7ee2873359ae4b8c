/*
 * Injects the category tab screen's presenter, taking one instance from the provider per
 * injectMembers call. It sets the presenter through the base activity's injector because that
 * field is declared on the base class.
 */
package com.evriro.app.ui.classify;

import com.evriro.app.base.BaseActivity_MembersInjector;
import com.evriro.app.presenter.classify.ClassifyDetailPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ClassifyTabActivity_MembersInjector implements MembersInjector<ClassifyTabActivity> {
  private final Provider<ClassifyDetailPresenter> mPresenterProvider;

  public ClassifyTabActivity_MembersInjector(
      Provider<ClassifyDetailPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ClassifyTabActivity> create(
      Provider<ClassifyDetailPresenter> mPresenterProvider) {
    return new ClassifyTabActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ClassifyTabActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
