/*
 * Produces MyApis from a Retrofit instance: get() pulls Retrofit from its provider and passes it
 * to HttpModule.provideMyApis, rejecting a null result. MyApis is also the input type of the
 * RetrofitHelper factory, so this step sits between Retrofit and RetrofitHelper.
 */
package com.evriro.app.di.module;

import com.evriro.app.http.api.MyApis;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class HttpModule_ProvideMyApisFactory implements Factory<MyApis> {
  private final HttpModule module;

  private final Provider<Retrofit> retrofitProvider;

  public HttpModule_ProvideMyApisFactory(HttpModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public MyApis get() {
    return provideInstance(module, retrofitProvider);
  }

  public static MyApis provideInstance(HttpModule module,
      Provider<Retrofit> retrofitProvider) {
    // Retrofit is fetched on each call, not at construction, so a provider that builds fresh
    // objects yields a new Retrofit for each MyApis.
    return proxyProvideMyApis(module, retrofitProvider.get());
  }

  public static HttpModule_ProvideMyApisFactory create(HttpModule module,
      Provider<Retrofit> retrofitProvider) {
    return new HttpModule_ProvideMyApisFactory(module, retrofitProvider);
  }

  public static MyApis proxyProvideMyApis(HttpModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNull(
        instance.provideMyApis(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
