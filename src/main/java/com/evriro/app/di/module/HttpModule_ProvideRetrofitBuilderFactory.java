/*
 * Dagger factory for the Retrofit.Builder that HttpModule provides. get, provideInstance and
 * proxyProvideRetrofitBuilder each call the next in turn, ending at the module. The last step
 * turns a null from the module into a NullPointerException with the message shown below.
 */
package com.evriro.app.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import retrofit2.Retrofit;

/**
 * This factory has no dependencies. get() asks the module for a new Retrofit.Builder each time;
 * the component's DoubleCheck keeps one.
 */
public final class HttpModule_ProvideRetrofitBuilderFactory implements Factory<Retrofit.Builder> {
  private final HttpModule module;

  public HttpModule_ProvideRetrofitBuilderFactory(HttpModule module) {
    this.module = module;
  }

  @Override
  public Retrofit.Builder get() {
    return provideInstance(module);
  }

  public static Retrofit.Builder provideInstance(HttpModule module) {
    return proxyProvideRetrofitBuilder(module);
  }

  /**
   * Wraps the module in a new factory on every call; a factory holds nothing but that module.
   */
  public static HttpModule_ProvideRetrofitBuilderFactory create(HttpModule module) {
    return new HttpModule_ProvideRetrofitBuilderFactory(module);
  }

  public static Retrofit.Builder proxyProvideRetrofitBuilder(HttpModule instance) {
    return Preconditions.checkNotNull(
        instance.provideRetrofitBuilder(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
