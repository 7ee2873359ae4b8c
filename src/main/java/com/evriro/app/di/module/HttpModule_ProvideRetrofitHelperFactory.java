/*
 * Wraps MyApis, taken from its provider when get() runs, into a RetrofitHelper via
 * HttpModule.provideRetrofitHelper. Across these factories the data runs from OkHttpClient.Builder
 * to OkHttpClient, then Retrofit, then MyApis, then this helper, each factory pulling the previous
 * type from a provider.
 */
package com.evriro.app.di.module;

import com.evriro.app.http.RetrofitHelper;
import com.evriro.app.http.api.MyApis;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HttpModule_ProvideRetrofitHelperFactory implements Factory<RetrofitHelper> {
  private final HttpModule module;

  private final Provider<MyApis> myApisProvider;

  public HttpModule_ProvideRetrofitHelperFactory(HttpModule module,
      Provider<MyApis> myApisProvider) {
    this.module = module;
    this.myApisProvider = myApisProvider;
  }

  @Override
  public RetrofitHelper get() {
    return provideInstance(module, myApisProvider);
  }

  public static RetrofitHelper provideInstance(HttpModule module,
      Provider<MyApis> myApisProvider) {
    return proxyProvideRetrofitHelper(module, myApisProvider.get());
  }

  public static HttpModule_ProvideRetrofitHelperFactory create(HttpModule module,
      Provider<MyApis> myApisProvider) {
    return new HttpModule_ProvideRetrofitHelperFactory(module, myApisProvider);
  }

  /**
   * A null from the module becomes a NullPointerException with the message below, so callers never
   * receive a null helper from this method.
   */
  public static RetrofitHelper proxyProvideRetrofitHelper(HttpModule instance, MyApis myApis) {
    return Preconditions.checkNotNull(
        instance.provideRetrofitHelper(myApis), "Cannot return null from a non-@Nullable @Provides method");
  }
}
