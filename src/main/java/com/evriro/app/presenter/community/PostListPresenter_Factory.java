/*
 * Builds PostListPresenter instances for injection. get and provideInstance take a RetrofitHelper
 * from the stored Provider and return a new presenter on every call. create wraps a provider, and
 * newPostListPresenter takes a helper directly.
 */
package com.evriro.app.presenter.community;

import com.evriro.app.http.RetrofitHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PostListPresenter_Factory implements Factory<PostListPresenter> {
  /**
   * This is read on every get, not once at construction.
   */
  private final Provider<RetrofitHelper> retrofitHelperProvider;

  public PostListPresenter_Factory(Provider<RetrofitHelper> retrofitHelperProvider) {
    this.retrofitHelperProvider = retrofitHelperProvider;
  }

  @Override
  public PostListPresenter get() {
    return provideInstance(retrofitHelperProvider);
  }

  public static PostListPresenter provideInstance(Provider<RetrofitHelper> retrofitHelperProvider) {
    return new PostListPresenter(retrofitHelperProvider.get());
  }

  public static PostListPresenter_Factory create(Provider<RetrofitHelper> retrofitHelperProvider) {
    return new PostListPresenter_Factory(retrofitHelperProvider);
  }

  public static PostListPresenter newPostListPresenter(RetrofitHelper retrofitHelper) {
    return new PostListPresenter(retrofitHelper);
  }
}
