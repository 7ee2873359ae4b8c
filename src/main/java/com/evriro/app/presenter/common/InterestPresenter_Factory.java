/*
 * Builds InterestPresenter instances from a Provider of RetrofitHelper. get delegates to
 * provideInstance, which asks the provider for a helper on each call and passes it to the
 * constructor. create wraps a provider in a new factory, and newInterestPresenter builds a
 * presenter from a helper that is passed in directly.
 */
package com.evriro.app.presenter.common;

import com.evriro.app.http.RetrofitHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InterestPresenter_Factory implements Factory<InterestPresenter> {
  private final Provider<RetrofitHelper> retrofitHelperProvider;

  public InterestPresenter_Factory(Provider<RetrofitHelper> retrofitHelperProvider) {  
    this.retrofitHelperProvider = retrofitHelperProvider;
  }

  @Override
  public InterestPresenter get() {  
    // Each call constructs a new presenter rather than returning a cached one.
    return provideInstance(retrofitHelperProvider);
  }

  public static InterestPresenter provideInstance(Provider<RetrofitHelper> retrofitHelperProvider) {  
    return new InterestPresenter(retrofitHelperProvider.get());
  }

  public static InterestPresenter_Factory create(Provider<RetrofitHelper> retrofitHelperProvider) {  
    return new InterestPresenter_Factory(retrofitHelperProvider);
  }

  public static InterestPresenter newInterestPresenter(RetrofitHelper retrofitHelper) {  
    return new InterestPresenter(retrofitHelper);
  }
}
