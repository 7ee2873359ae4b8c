/*
 * Creates WelfarePresenter objects for dependency injection. get() takes a RetrofitHelper from the
 * provider on each call, create wraps a provider in a new factory, and newWelfarePresenter builds
 * a presenter directly from an existing helper.
 */
package com.evriro.app.presenter.welfare;

import com.evriro.app.http.RetrofitHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WelfarePresenter_Factory implements Factory<WelfarePresenter>{
private final Provider<RetrofitHelper> retrofitHelperProvider;

  public WelfarePresenter_Factory(Provider<RetrofitHelper> retrofitHelperProvider) {  
    this.retrofitHelperProvider = retrofitHelperProvider;
  }

  @Override
  public WelfarePresenter get() {  
    return provideInstance(retrofitHelperProvider);
  }

  public static WelfarePresenter provideInstance(Provider<RetrofitHelper> retrofitHelperProvider) {  
    return new WelfarePresenter(retrofitHelperProvider.get());
  }

  public static WelfarePresenter_Factory create(Provider<RetrofitHelper> retrofitHelperProvider) {  
    return new WelfarePresenter_Factory(retrofitHelperProvider);
  }

  public static WelfarePresenter newWelfarePresenter(RetrofitHelper retrofitHelper) {  
    return new WelfarePresenter(retrofitHelper);
  }
}
