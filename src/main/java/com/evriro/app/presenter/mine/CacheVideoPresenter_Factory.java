/*
 * Builds CacheVideoPresenter instances for dependency injection. get() delegates to
 * provideInstance, which asks the RealmHelper provider for a value on every call and passes it to
 * a new presenter. create wraps a provider in a factory, and newCacheVideoPresenter takes a
 * RealmHelper directly.
 */
package com.evriro.app.presenter.mine;

import com.evriro.app.model.db.RealmHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CacheVideoPresenter_Factory implements Factory<CacheVideoPresenter> {
  private final Provider<RealmHelper> realmHelperProvider;

  public CacheVideoPresenter_Factory(Provider<RealmHelper> realmHelperProvider) {
    this.realmHelperProvider = realmHelperProvider;
  }

  @Override
  public CacheVideoPresenter get() {
    return provideInstance(realmHelperProvider);
  }

  public static CacheVideoPresenter provideInstance(Provider<RealmHelper> realmHelperProvider) {
    return new CacheVideoPresenter(realmHelperProvider.get());
  }

  public static CacheVideoPresenter_Factory create(Provider<RealmHelper> realmHelperProvider) {
    return new CacheVideoPresenter_Factory(realmHelperProvider);
  }

  public static CacheVideoPresenter newCacheVideoPresenter(RealmHelper realmHelper) {
    return new CacheVideoPresenter(realmHelper);
  }
}
