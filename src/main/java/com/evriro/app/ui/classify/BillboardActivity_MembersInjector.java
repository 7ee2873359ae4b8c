/*
 * Dagger members injector for BillboardActivity: it takes a presenter from the supplied provider
 * and passes it to the base activity's injector, which sets mPresenter. create is the factory that
 * builds it.
 */
package com.evriro.app.ui.classify;

import com.evriro.app.base.BaseActivity_MembersInjector;
import com.evriro.app.presenter.classify.BillboardPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BillboardActivity_MembersInjector implements MembersInjector<BillboardActivity> {
  private final Provider<BillboardPresenter> mPresenterProvider;

  public BillboardActivity_MembersInjector(Provider<BillboardPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<BillboardActivity> create(
      Provider<BillboardPresenter> mPresenterProvider) {
    return new BillboardActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(BillboardActivity instance) {
    // get is called on every injection, so whether the presenter is shared depends on the
    // provider.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
