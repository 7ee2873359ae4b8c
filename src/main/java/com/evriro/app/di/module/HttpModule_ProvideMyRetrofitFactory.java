/*
 * Builds the Retrofit instance via HttpModule.provideMyRetrofit from a Retrofit.Builder and an
 * OkHttpClient, both taken from providers when get() runs. The OkHttpClient is the type the
 * OkHttpClient factory produces, and the Retrofit result is what the MyApis factory consumes.
 */
package com.evriro.app.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class HttpModule_ProvideMyRetrofitFactory implements Factory<Retrofit> {
  private final HttpModule module;

  private final Provider<Retrofit.Builder> builderProvider;

  private final Provider<OkHttpClient> clientProvider;

  public HttpModule_ProvideMyRetrofitFactory(HttpModule module,
      Provider<Retrofit.Builder> builderProvider, Provider<OkHttpClient> clientProvider) {
    this.module = module;
    this.builderProvider = builderProvider;
    this.clientProvider = clientProvider;
  }

  @Override
  public Retrofit get() {
    return provideInstance(module, builderProvider, clientProvider);
  }

  public static Retrofit provideInstance(HttpModule module,
      Provider<Retrofit.Builder> builderProvider, Provider<OkHttpClient> clientProvider) {
    // Java evaluates arguments left to right, so the builder provider is asked before the client
    // provider. A failure in either stops the call before the module method runs.
    return proxyProvideMyRetrofit(module, builderProvider.get(), clientProvider.get());
  }

  public static HttpModule_ProvideMyRetrofitFactory create(HttpModule module,
      Provider<Retrofit.Builder> builderProvider, Provider<OkHttpClient> clientProvider) {
    return new HttpModule_ProvideMyRetrofitFactory(module, builderProvider, clientProvider);
  }

  public static Retrofit proxyProvideMyRetrofit(HttpModule instance,
      Retrofit.Builder builder, OkHttpClient client) {
    return Preconditions.checkNotNull(
        instance.provideMyRetrofit(builder, client), "Cannot return null from a non-@Nullable @Provides method");
  }
}
