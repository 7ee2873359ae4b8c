package com.evriro.app.presenter.common;

import com.evriro.app.http.RetrofitHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Each get() builds a new LogOffPresenter and takes RetrofitHelper from the provider on every
 * call.
 */
public final class LogOffPresenter_Factory implements Factory<LogOffPresenter> {
  private final Provider<RetrofitHelper> retrofitHelperProvider;

  public LogOffPresenter_Factory(Provider<RetrofitHelper> retrofitHelperProvider) {  
    this.retrofitHelperProvider = retrofitHelperProvider;
  }

  @Override
  public LogOffPresenter get() {  
    return provideInstance(retrofitHelperProvider);
  }

  public static LogOffPresenter provideInstance(Provider<RetrofitHelper> retrofitHelperProvider) {  
    return new LogOffPresenter(retrofitHelperProvider.get());
  }

  public static LogOffPresenter_Factory create(Provider<RetrofitHelper> retrofitHelperProvider) {  
    return new LogOffPresenter_Factory(retrofitHelperProvider);
  }

  /**
   * Builds from an already resolved helper, without a provider.
   */
  public static LogOffPresenter newLogOffPresenter(RetrofitHelper retrofitHelper) {  
    return new LogOffPresenter(retrofitHelper);
  }
}
