/*
 * Makes GaiBianPresenter objects for Dagger from a stored Provider of RetrofitHelper. get and the
 * static provideInstance follow the same path: they fetch one helper from the provider and pass it
 * to the presenter's constructor, so each get call returns a new presenter.
 */
package com.evriro.app.presenter.classify.music;

import com.evriro.app.http.RetrofitHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GaiBianPresenter_Factory implements Factory<GaiBianPresenter> {
  private final Provider<RetrofitHelper> retrofitHelperProvider;

  public GaiBianPresenter_Factory(Provider<RetrofitHelper> retrofitHelperProvider) {
    this.retrofitHelperProvider = retrofitHelperProvider;
  }

  @Override
  public GaiBianPresenter get() {
    return provideInstance(retrofitHelperProvider);
  }

  public static GaiBianPresenter provideInstance(Provider<RetrofitHelper> retrofitHelperProvider) {
    return new GaiBianPresenter(retrofitHelperProvider.get());
  }

  /**
   * Only wraps the provider; nothing is fetched from it until get or provideInstance runs.
   */
  public static GaiBianPresenter_Factory create(Provider<RetrofitHelper> retrofitHelperProvider) {
    return new GaiBianPresenter_Factory(retrofitHelperProvider);
  }

  /** Proxies {@link GaiBianPresenter#GaiBianPresenter(RetrofitHelper)}. */
  public static GaiBianPresenter newGaiBianPresenter(RetrofitHelper retrofitHelper) {
    return new GaiBianPresenter(retrofitHelper);
  }
}
