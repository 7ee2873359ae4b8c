/*
 * Dagger factory that hands out the activity hosting a FragmentModule's fragment. get calls down
 * through provideInstance and proxyProvideActivity to the module. This factory caches nothing, so
 * each get reads the fragment's activity again at that moment.
 */
package com.evriro.app.di.module;

import android.app.Activity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FragmentModule_ProvideActivityFactory implements Factory<Activity> {
  private final FragmentModule module;

  public FragmentModule_ProvideActivityFactory(FragmentModule module) {
    this.module = module;
  }

  @Override
  public Activity get() {
    return provideInstance(module);
  }

  public static Activity provideInstance(FragmentModule module) {
    return proxyProvideActivity(module);
  }

  /**
   * Each call makes a new factory around the given module; the factory's only state is that
   * module.
   */
  public static FragmentModule_ProvideActivityFactory create(FragmentModule module) {
    return new FragmentModule_ProvideActivityFactory(module);
  }

  /**
   * Throws NullPointerException when the fragment is not attached to an activity.
   */
  public static Activity proxyProvideActivity(FragmentModule instance) {
    return Preconditions.checkNotNull(
        instance.provideActivity(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
