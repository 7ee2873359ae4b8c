/*
 * Provider for ObsClient: get() goes through provideInstance to AppModule.provideObsClient and
 * rejects a null client.
 */
package com.evriro.app.di.module;

import com.obs.services.ObsClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideObsClientFactory implements Factory<ObsClient> {
  private final AppModule module;

  public AppModule_ProvideObsClientFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public ObsClient get() {
    return provideInstance(module);
  }

  public static ObsClient provideInstance(AppModule module) {
    return proxyProvideObsClient(module);
  }

  public static AppModule_ProvideObsClientFactory create(AppModule module) {
    return new AppModule_ProvideObsClientFactory(module);
  }

  /**
   * Nothing is cached here. Each call to get() runs provideObsClient again and builds a new
   * ObsClient, so sharing one client depends on whatever wraps this provider.
   */
  public static ObsClient proxyProvideObsClient(AppModule instance) {
    return Preconditions.checkNotNull(
        instance.provideObsClient(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
