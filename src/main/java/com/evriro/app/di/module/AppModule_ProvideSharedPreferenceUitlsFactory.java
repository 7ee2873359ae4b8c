/*
 * Provider for SharedPreferencesUtil that calls AppModule.provideSharedPreferenceUitls on each
 * get() and fails fast with NullPointerException if it returns null.
 */
package com.evriro.app.di.module;

import com.evriro.app.utils.SharedPreferencesUtil;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideSharedPreferenceUitlsFactory
    implements Factory<SharedPreferencesUtil> {
  private final AppModule module;

  public AppModule_ProvideSharedPreferenceUitlsFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public SharedPreferencesUtil get() {
    return provideInstance(module);
  }

  /**
   * Static entry point, so callers holding only the module can get an instance without building
   * this factory. The factory keeps no state beyond the module.
   */
  public static SharedPreferencesUtil provideInstance(AppModule module) {
    return proxyProvideSharedPreferenceUitls(module);
  }

  public static AppModule_ProvideSharedPreferenceUitlsFactory create(AppModule module) {
    return new AppModule_ProvideSharedPreferenceUitlsFactory(module);
  }

  public static SharedPreferencesUtil proxyProvideSharedPreferenceUitls(AppModule instance) {
    return Preconditions.checkNotNull(
        instance.provideSharedPreferenceUitls(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
