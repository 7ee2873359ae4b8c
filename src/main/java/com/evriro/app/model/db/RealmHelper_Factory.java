/*
 * Dagger factory for RealmHelper: create returns one shared factory, but get, provideInstance and
 * newRealmHelper each build a new RealmHelper that opens its own Realm instance.
 */
package com.evriro.app.model.db;

import dagger.internal.Factory;

public final class RealmHelper_Factory implements Factory<RealmHelper> {
  private static final RealmHelper_Factory INSTANCE = new RealmHelper_Factory();

  @Override
  public RealmHelper get() {
    return provideInstance();
  }

  public static RealmHelper provideInstance() {
    return new RealmHelper();
  }

  public static RealmHelper_Factory create() {
    return INSTANCE;
  }

  public static RealmHelper newRealmHelper() {
    return new RealmHelper();
  }
}
