/*
 * Supplies DataChartActivity with its presenter through Dagger. create wraps a Provider, and
 * injectMembers pulls one presenter from it and passes it, with the activity, to
 * BaseActivity_MembersInjector.injectMPresenter. The activity calls mPresenter in
 * initEventAndData, so this injection must run before that.
 */
package com.evriro.app.ui.community;

import com.evriro.app.base.BaseActivity_MembersInjector;
import com.evriro.app.presenter.community.DataCenterChartPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DataChartActivity_MembersInjector
    implements MembersInjector<DataChartActivity> {
	private final Provider<DataCenterChartPresenter> mPresenterProvider;

  public DataChartActivity_MembersInjector(
      Provider<DataCenterChartPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<DataChartActivity> create(
      Provider<DataCenterChartPresenter> mPresenterProvider) {
    return new DataChartActivity_MembersInjector(mPresenterProvider);
  }

  @Override public void injectMembers(DataChartActivity instance) {
    // Each call asks the provider again; whether this returns a shared instance depends on the
    // provider's scope.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }

}
