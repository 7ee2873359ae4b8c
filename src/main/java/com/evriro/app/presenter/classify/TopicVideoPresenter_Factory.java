/*
 * Implements Dagger's Factory for TopicVideoPresenter, keeping a Provider of RetrofitHelper. get()
 * forwards to the static provideInstance, which pulls a helper from the provider and constructs a
 * new presenter each time. create builds a factory around a provider, while newTopicVideoPresenter
 * takes a ready helper and skips the provider.
 */
package com.evriro.app.presenter.classify;

import com.evriro.app.http.RetrofitHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TopicVideoPresenter_Factory implements Factory<TopicVideoPresenter> {
  private final Provider<RetrofitHelper> retrofitHelperProvider;

  public TopicVideoPresenter_Factory(Provider<RetrofitHelper> retrofitHelperProvider) {
    this.retrofitHelperProvider = retrofitHelperProvider;
  }

  @Override
  public TopicVideoPresenter get() {
    return provideInstance(retrofitHelperProvider);
  }

  public static TopicVideoPresenter provideInstance(Provider<RetrofitHelper> retrofitHelperProvider) {
    // A fresh presenter is constructed on every call; the factory holds no instance.
    return new TopicVideoPresenter(retrofitHelperProvider.get());
  }

  public static TopicVideoPresenter_Factory create(Provider<RetrofitHelper> retrofitHelperProvider) {
    return new TopicVideoPresenter_Factory(retrofitHelperProvider);
  }

  public static TopicVideoPresenter newTopicVideoPresenter(RetrofitHelper retrofitHelper) {
    return new TopicVideoPresenter(retrofitHelper);
  }
}
