/*
 * Supplies ShareCommunityEdtPresenter instances to dependency injection through Dagger's Factory
 * interface; each get call pulls a RetrofitHelper from the provider and builds a new presenter,
 * and the static helpers build either from a provider or from a helper already in hand.
 */
package com.evriro.app.presenter.common;

import com.evriro.app.http.RetrofitHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShareCommunityEdtPresenter_Factory implements Factory<ShareCommunityEdtPresenter> {
  private final Provider<RetrofitHelper> retrofitHelperProvider;

  public ShareCommunityEdtPresenter_Factory(Provider<RetrofitHelper> retrofitHelperProvider) {
    this.retrofitHelperProvider = retrofitHelperProvider;
  }

  @Override
  public ShareCommunityEdtPresenter get() {
    // Goes through provideInstance, so this and the static provider path build presenters the same
    // way.
    return provideInstance(retrofitHelperProvider);
  }

  public static ShareCommunityEdtPresenter provideInstance(
      Provider<RetrofitHelper> retrofitHelperProvider) {
    return new ShareCommunityEdtPresenter(retrofitHelperProvider.get());
  }

  public static ShareCommunityEdtPresenter_Factory create(
      Provider<RetrofitHelper> retrofitHelperProvider) {
    return new ShareCommunityEdtPresenter_Factory(retrofitHelperProvider);
  }

  /**
   * Skips the provider and uses the given helper directly.
   */
  public static ShareCommunityEdtPresenter newShareCommunityEdtPresenter(
      RetrofitHelper retrofitHelper) {
    return new ShareCommunityEdtPresenter(retrofitHelper);
  }
}
