/*
 * Sets Ad's spHelper field in the shape of Dagger's MembersInjector; each injectMembers call uses
 * the value that provider.get() returns at that moment.
 */
package com.evriro.app.ui.common;

import com.evriro.app.model.prefs.SpHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class Ad_MembersInjector implements MembersInjector<Ad> {
  private final Provider<SpHelper> spHelperProvider;

  public Ad_MembersInjector(Provider<SpHelper> spHelperProvider) {
    this.spHelperProvider = spHelperProvider;
  }

  public static MembersInjector<Ad> create(Provider<SpHelper> spHelperProvider) {
    return new Ad_MembersInjector(spHelperProvider);
  }

  @Override
  public void injectMembers(Ad instance) {
    injectSpHelper(instance, spHelperProvider.get());
  }

  /**
   * Static setter usable without a provider; it assigns the given value as is.
   */
  public static void injectSpHelper(Ad instance, SpHelper spHelper) {
    instance.spHelper = spHelper;
  }
}
