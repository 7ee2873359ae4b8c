/*
 * Supplies BaseDialogFragment's presenter. injectMembers takes one instance from the provider per
 * dialog and hands it to injectMPresenter, the single place that assigns the field.
 */
package com.evriro.app.base;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the presenter field declared on BaseDialogFragment. Subclass injectors and the components call the
 * static injectMPresenter for it.
 */
public final class BaseDialogFragment_MembersInjector<T extends BasePresenter>
    implements MembersInjector<BaseDialogFragment<T>> {
  private final Provider<T> mPresenterProvider;

  public BaseDialogFragment_MembersInjector(Provider<T> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static <T extends BasePresenter> MembersInjector<BaseDialogFragment<T>> create(
      Provider<T> mPresenterProvider) {
    return new BaseDialogFragment_MembersInjector<T>(mPresenterProvider);
  }

  @Override
  public void injectMembers(BaseDialogFragment<T> instance) {
    // Each injected dialog triggers one provider lookup. Reuse of a presenter across dialogs rests
    // on the provider alone.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static <T extends BasePresenter> void injectMPresenter(BaseDialogFragment<T> instance, T mPresenter) {
    // This must run from the dialog's initInject, because onViewCreated attaches the presenter
    // only if the field is set by then.
    instance.mPresenter = mPresenter;
  }
}
