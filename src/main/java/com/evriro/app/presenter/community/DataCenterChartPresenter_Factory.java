/*
 * Dagger factory for DataCenterChartPresenter. get calls provideInstance, which resolves the
 * RetrofitHelper provider and builds a new presenter on each call. create wraps a provider in a
 * factory, and newDataCenterChartPresenter skips providers and uses a helper that is already
 * built.
 */
package com.evriro.app.presenter.community;

import com.evriro.app.http.RetrofitHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DataCenterChartPresenter_Factory implements Factory<DataCenterChartPresenter> {
  private final Provider<RetrofitHelper> retrofitHelperProvider;

  public DataCenterChartPresenter_Factory(Provider<RetrofitHelper> retrofitHelperProvider) {
    this.retrofitHelperProvider = retrofitHelperProvider;
  }

  @Override
  public DataCenterChartPresenter get() {
    return provideInstance(retrofitHelperProvider);
  }

  public static DataCenterChartPresenter provideInstance(
      Provider<RetrofitHelper> retrofitHelperProvider) {
    return new DataCenterChartPresenter(retrofitHelperProvider.get());
  }

  public static DataCenterChartPresenter_Factory create(
      Provider<RetrofitHelper> retrofitHelperProvider) {
    return new DataCenterChartPresenter_Factory(retrofitHelperProvider);
  }

  public static DataCenterChartPresenter newDataCenterChartPresenter(RetrofitHelper fkApiService) {
    return new DataCenterChartPresenter(fkApiService);
  }
}
