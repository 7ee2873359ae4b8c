/*
 * Builds CommentReplyPresenter instances for dependency injection. get() delegates to
 * provideInstance, which asks the RetrofitHelper provider for a value on each call and wraps it in
 * a new presenter, so each get() returns a separate presenter. create wraps a provider in a
 * factory, and newCommentReplyPresenter takes a RetrofitHelper directly with no provider involved.
 */
package com.evriro.app.presenter.message;

import com.evriro.app.http.RetrofitHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CommentReplyPresenter_Factory implements Factory<CommentReplyPresenter> {
  private final Provider<RetrofitHelper> retrofitHelperProvider;

  public CommentReplyPresenter_Factory(Provider<RetrofitHelper> retrofitHelperProvider) {
    this.retrofitHelperProvider = retrofitHelperProvider;
  }

  @Override
  public CommentReplyPresenter get() {
    return provideInstance(retrofitHelperProvider);
  }

  public static CommentReplyPresenter provideInstance(
      Provider<RetrofitHelper> retrofitHelperProvider) {
    return new CommentReplyPresenter(retrofitHelperProvider.get());
  }

  public static CommentReplyPresenter_Factory create(
      Provider<RetrofitHelper> retrofitHelperProvider) {
    return new CommentReplyPresenter_Factory(retrofitHelperProvider);
  }

  public static CommentReplyPresenter newCommentReplyPresenter(RetrofitHelper retrofitHelper) {
    return new CommentReplyPresenter(retrofitHelper);
  }
}
