/*
 * Builds PostDetailPresenter instances for injection. get and provideInstance take a
 * RetrofitHelper from the stored Provider each time and return a new presenter, so entityType is
 * never shared between instances. create wraps a provider, and newPostDetailPresenter takes a
 * helper directly.
 */
package com.evriro.app.presenter.community;

import com.evriro.app.http.RetrofitHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PostDetailPresenter_Factory implements Factory<PostDetailPresenter> {
  /**
   * This is read on every get, not once at construction.
   */
  private final Provider<RetrofitHelper> retrofitHelperProvider;

  public PostDetailPresenter_Factory(Provider<RetrofitHelper> retrofitHelperProvider) {
    this.retrofitHelperProvider = retrofitHelperProvider;
  }

  @Override
  public PostDetailPresenter get() {
    return provideInstance(retrofitHelperProvider);
  }

  public static PostDetailPresenter provideInstance(Provider<RetrofitHelper> retrofitHelperProvider) {
    return new PostDetailPresenter(retrofitHelperProvider.get());
  }

  public static PostDetailPresenter_Factory create(Provider<RetrofitHelper> retrofitHelperProvider) {
    return new PostDetailPresenter_Factory(retrofitHelperProvider);
  }

  public static PostDetailPresenter newPostDetailPresenter(RetrofitHelper retrofitHelper) {
    return new PostDetailPresenter(retrofitHelper);
  }
}
