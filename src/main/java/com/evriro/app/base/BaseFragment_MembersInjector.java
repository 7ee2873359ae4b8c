/*
 * Sets the presenter on a BaseFragment. injectMembers fetches one presenter from the provider and
 * stores it through injectMPresenter.
 */
package com.evriro.app.base;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the presenter field declared on BaseFragment. Subclass injectors and the components call the
 * static injectMPresenter for it.
 */
public final class BaseFragment_MembersInjector<T extends BasePresenter>
    implements MembersInjector<BaseFragment<T>> {
  private final Provider<T> mPresenterProvider;

  public BaseFragment_MembersInjector(Provider<T> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static <T extends BasePresenter> MembersInjector<BaseFragment<T>> create(
      Provider<T> mPresenterProvider) {
    return new BaseFragment_MembersInjector<T>(mPresenterProvider);
  }

  @Override
  public void injectMembers(BaseFragment<T> instance) {
    // The provider is queried anew for every fragment passed in, and it alone decides whether that
    // presenter is new.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static <T extends BasePresenter> void injectMPresenter(BaseFragment<T> instance, T mPresenter) {
    // It has to run inside initInject, since onViewCreated checks this field for null right after
    // and attaches only a presenter that is set.
    instance.mPresenter = mPresenter;
  }
}
