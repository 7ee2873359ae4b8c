/*
 * Turns an OkHttpClient.Builder and a SharedPreferencesUtil into the OkHttpClient through
 * HttpModule.provideOkHttpClient. Both inputs come from providers resolved on each get(): the
 * builder is the type the builder factory yields, and the preferences helper is the type AppModule
 * provides. The client produced here is what the Retrofit factory takes.
 */
package com.evriro.app.di.module;

import com.evriro.app.utils.SharedPreferencesUtil;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class HttpModule_ProvideOkHttpClientFactory
    implements Factory<OkHttpClient> {
  private final HttpModule module;

  /**
   * Held as a Provider rather than a Builder, so no builder is requested until get() runs.
   */
  private final Provider<OkHttpClient.Builder> builderProvider;

  private final Provider<SharedPreferencesUtil> sharedPreferencesUtilProvider;

  public HttpModule_ProvideOkHttpClientFactory(HttpModule module,
      Provider<OkHttpClient.Builder> builderProvider,
      Provider<SharedPreferencesUtil> sharedPreferencesUtilProvider) {
    this.module = module;
    this.builderProvider = builderProvider;
    this.sharedPreferencesUtilProvider = sharedPreferencesUtilProvider;
  }

  @Override
  public OkHttpClient get() {
    return provideInstance(module, builderProvider, sharedPreferencesUtilProvider);
  }

  public static OkHttpClient provideInstance(HttpModule module,
      Provider<OkHttpClient.Builder> builderProvider,
      Provider<SharedPreferencesUtil> sharedPreferencesUtilProvider) {
    // The builder is fetched before the preferences helper. The module receives both, and its
    // result is checked for null before it is returned.
    return proxyProvideOkHttpClient(module, builderProvider.get(), sharedPreferencesUtilProvider.get());
  }

  public static HttpModule_ProvideOkHttpClientFactory create(HttpModule module,
      Provider<OkHttpClient.Builder> builderProvider,
      Provider<SharedPreferencesUtil> sharedPreferencesUtilProvider) {
    return new HttpModule_ProvideOkHttpClientFactory(module, builderProvider, sharedPreferencesUtilProvider);
  }

  public static OkHttpClient proxyProvideOkHttpClient(HttpModule instance,
      OkHttpClient.Builder builder, SharedPreferencesUtil sharedPreferencesUtil) {
    return Preconditions.checkNotNull(
        instance.provideOkHttpClient(builder, sharedPreferencesUtil), "Cannot return null from a non-@Nullable @Provides method");
  }
}
