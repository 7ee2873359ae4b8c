/*
 * Provides XianChangPresenter instances for Dagger from a stored Provider of RetrofitHelper. get
 * delegates to the static provideInstance, which fetches one helper from the provider and passes
 * it to the presenter's constructor, so each get call builds a new presenter.
 */
package com.evriro.app.presenter.classify.music;

import com.evriro.app.http.RetrofitHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class XianChangPresenter_Factory implements Factory<XianChangPresenter> {
  private final Provider<RetrofitHelper> retrofitHelperProvider;

  public XianChangPresenter_Factory(Provider<RetrofitHelper> retrofitHelperProvider) {
    this.retrofitHelperProvider = retrofitHelperProvider;
  }

  @Override
  public XianChangPresenter get() {
    return provideInstance(retrofitHelperProvider);
  }

  public static XianChangPresenter provideInstance(
      Provider<RetrofitHelper> retrofitHelperProvider) {
    return new XianChangPresenter(retrofitHelperProvider.get());
  }

  public static XianChangPresenter_Factory create(
      Provider<RetrofitHelper> retrofitHelperProvider) {
    // Wraps the provider without calling it; the first lookup happens in get or provideInstance.
    return new XianChangPresenter_Factory(retrofitHelperProvider);
  }

  /** Proxies {@link XianChangPresenter#XianChangPresenter(RetrofitHelper)}. */
  public static XianChangPresenter newXianChangPresenter(RetrofitHelper retrofitHelper) {
    return new XianChangPresenter(retrofitHelper);
  }
}
