/*
 * Provider for MyApp that forwards each get() to AppModule.provideApplicationContext and rejects a
 * null result.
 */
package com.evriro.app.di.module;

import com.evriro.app.MyApp;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideApplicationContextFactory
    implements Factory<MyApp> {
  private final AppModule module;

  public AppModule_ProvideApplicationContextFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public MyApp get() {
    return provideInstance(module);
  }

  public static MyApp provideInstance(AppModule module) {
    return proxyProvideApplicationContext(module);
  }

  public static AppModule_ProvideApplicationContextFactory create(AppModule module) {
    return new AppModule_ProvideApplicationContextFactory(module);
  }

  /**
   * Throws NullPointerException with the given message if the module returns null. This class
   * caches nothing, so repeated get() calls invoke the module again.
   */
  public static MyApp proxyProvideApplicationContext(AppModule instance) {
    return Preconditions.checkNotNull(
        instance.provideApplicationContext(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
