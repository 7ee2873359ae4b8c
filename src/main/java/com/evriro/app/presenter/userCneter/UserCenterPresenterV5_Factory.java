/*
 * Creates UserCenterPresenterV5 objects for dependency injection. get() asks both providers for a
 * RetrofitHelper and an ObsClient and hands them to the constructor. The static create wraps a
 * pair of providers in a new factory, while newUserCenterPresenterV5 builds a presenter from
 * instances that already exist.
 */
package com.evriro.app.presenter.userCneter;

import com.obs.services.ObsClient;
import com.evriro.app.http.RetrofitHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserCenterPresenterV5_Factory implements Factory<UserCenterPresenterV5>{
private final Provider<RetrofitHelper> retrofitHelperProvider;

private final Provider<ObsClient> obsClientProvider;

  public UserCenterPresenterV5_Factory(Provider<RetrofitHelper> retrofitHelperProvider, Provider<ObsClient> obsClientProvider) {  
    this.retrofitHelperProvider = retrofitHelperProvider;
    this.obsClientProvider = obsClientProvider;
  }

  @Override
  public UserCenterPresenterV5 get() {  
    return provideInstance(retrofitHelperProvider, obsClientProvider);
  }

  /**
   * The providers are queried on every call, so whether presenters share a RetrofitHelper or an
   * ObsClient depends on how those providers are scoped.
   */
  public static UserCenterPresenterV5 provideInstance(Provider<RetrofitHelper> retrofitHelperProvider, Provider<ObsClient> obsClientProvider) {  
    return new UserCenterPresenterV5(retrofitHelperProvider.get(), obsClientProvider.get());
  }

  public static UserCenterPresenterV5_Factory create(Provider<RetrofitHelper> retrofitHelperProvider, Provider<ObsClient> obsClientProvider) {  
    return new UserCenterPresenterV5_Factory(retrofitHelperProvider, obsClientProvider);
  }

  public static UserCenterPresenterV5 newUserCenterPresenterV5(RetrofitHelper retrofitHelper, ObsClient obsClient) {  
    return new UserCenterPresenterV5(retrofitHelper, obsClient);
  }
}
