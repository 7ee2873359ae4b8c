/*
 * Builds ChannelPresenter instances for dependency injection from two providers, one for
 * RetrofitHelper and one for SharedPreferencesUtil. get() goes through provideInstance, which
 * takes a value from each provider on every call, so each get() returns a new presenter. create
 * wraps the two providers in a factory, and newChannelPresenter takes both dependencies directly.
 */
package com.evriro.app.presenter.mine;

import com.evriro.app.http.RetrofitHelper;
import com.evriro.app.utils.SharedPreferencesUtil;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChannelPresenter_Factory implements Factory<ChannelPresenter> {
  private final Provider<RetrofitHelper> retrofitHelperProvider;

  private final Provider<SharedPreferencesUtil> sharedPreferencesUtilProvider;

  public ChannelPresenter_Factory(
      Provider<RetrofitHelper> retrofitHelperProvider,
      Provider<SharedPreferencesUtil> sharedPreferencesUtilProvider) {
    this.retrofitHelperProvider = retrofitHelperProvider;
    this.sharedPreferencesUtilProvider = sharedPreferencesUtilProvider;
  }

  @Override
  public ChannelPresenter get() {
    return provideInstance(retrofitHelperProvider, sharedPreferencesUtilProvider);
  }

  public static ChannelPresenter provideInstance(
      Provider<RetrofitHelper> retrofitHelperProvider,
      Provider<SharedPreferencesUtil> sharedPreferencesUtilProvider) {
    // The arguments follow the constructor's order: RetrofitHelper first, then
    // SharedPreferencesUtil.
    return new ChannelPresenter(retrofitHelperProvider.get(), sharedPreferencesUtilProvider.get());
  }

  public static ChannelPresenter_Factory create(
      Provider<RetrofitHelper> retrofitHelperProvider,
      Provider<SharedPreferencesUtil> sharedPreferencesUtilProvider) {
    return new ChannelPresenter_Factory(retrofitHelperProvider, sharedPreferencesUtilProvider);
  }

  public static ChannelPresenter newChannelPresenter(
      RetrofitHelper retrofitHelper, SharedPreferencesUtil sharedPreferencesUtil) {
    return new ChannelPresenter(retrofitHelper, sharedPreferencesUtil);
  }
}
