/*
 * Builds MyCommunityPresenter instances for injection. Both get and provideInstance take a
 * RetrofitHelper from the stored Provider on each call and build a new presenter each time. create
 * wraps a provider, and newMyCommunityPresenter takes a helper directly.
 */
package com.evriro.app.presenter.community;

import com.evriro.app.http.RetrofitHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MyCommunityPresenter_Factory implements Factory<MyCommunityPresenter> {
  /**
   * This is read on every get, not once at construction.
   */
  private final Provider<RetrofitHelper> retrofitHelperProvider;

  public MyCommunityPresenter_Factory(Provider<RetrofitHelper> retrofitHelperProvider) {
    this.retrofitHelperProvider = retrofitHelperProvider;
  }

  @Override
  public MyCommunityPresenter get() {
    return provideInstance(retrofitHelperProvider);
  }

  public static MyCommunityPresenter provideInstance(Provider<RetrofitHelper> retrofitHelperProvider) {
    return new MyCommunityPresenter(retrofitHelperProvider.get());
  }

  public static MyCommunityPresenter_Factory create(Provider<RetrofitHelper> retrofitHelperProvider) {
    return new MyCommunityPresenter_Factory(retrofitHelperProvider);
  }

  public static MyCommunityPresenter newMyCommunityPresenter(RetrofitHelper retrofitHelper) {
    return new MyCommunityPresenter(retrofitHelper);
  }
}
