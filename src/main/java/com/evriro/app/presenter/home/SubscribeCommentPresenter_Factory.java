/*
 * Builds SubscribeCommentPresenter objects for Dagger from a RetrofitHelper provider: the factory
 * instance keeps the provider and builds a presenter on each get, while the static methods build
 * one from a given provider or from a ready helper.
 */
package com.evriro.app.presenter.home;

import com.evriro.app.http.RetrofitHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SubscribeCommentPresenter_Factory implements Factory<SubscribeCommentPresenter> {
  private final Provider<RetrofitHelper> retrofitHelperProvider;

  public SubscribeCommentPresenter_Factory(Provider<RetrofitHelper> retrofitHelperProvider) {
    this.retrofitHelperProvider = retrofitHelperProvider;
  }

  @Override
  public SubscribeCommentPresenter get() {
    // Goes through provideInstance, so every call asks the provider again and constructs a new
    // presenter.
    return provideInstance(retrofitHelperProvider);
  }

  public static SubscribeCommentPresenter provideInstance(
      Provider<RetrofitHelper> retrofitHelperProvider) {
    return new SubscribeCommentPresenter(retrofitHelperProvider.get());
  }

  public static SubscribeCommentPresenter_Factory create(
      Provider<RetrofitHelper> retrofitHelperProvider) {
    return new SubscribeCommentPresenter_Factory(retrofitHelperProvider);
  }

  public static SubscribeCommentPresenter newSubscribeCommentPresenter(
      RetrofitHelper retrofitHelper) {
    return new SubscribeCommentPresenter(retrofitHelper);
  }
}
