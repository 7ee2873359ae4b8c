/*
 * Dagger members injector for ClassifyTabFragment. create wraps a presenter provider.
 * injectMembers takes a ClassifyDetailPresenter from that provider and passes it to the
 * base-fragment injector, which stores it as the fragment's mPresenter.
 */
package com.evriro.app.ui.classify;

import com.evriro.app.base.BaseFragment_MembersInjector;
import com.evriro.app.presenter.classify.ClassifyDetailPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ClassifyTabFragment_MembersInjector implements MembersInjector<ClassifyTabFragment> {
  private final Provider<ClassifyDetailPresenter> mPresenterProvider;

  public ClassifyTabFragment_MembersInjector(Provider<ClassifyDetailPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ClassifyTabFragment> create(
      Provider<ClassifyDetailPresenter> mPresenterProvider) {
    return new ClassifyTabFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ClassifyTabFragment instance) {
    // get() runs on every injection, so whether fragments share one presenter depends on how the
    // provider is scoped.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
