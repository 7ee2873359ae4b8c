/*
 * Builds MessagePresenter instances for dependency injection. get() goes through provideInstance,
 * which pulls a RetrofitHelper from the provider each time and constructs a fresh presenter around
 * it. create wraps a provider in a factory, while newMessagePresenter takes the helper directly.
 */
package com.evriro.app.presenter.message;

import com.evriro.app.http.RetrofitHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MessagePresenter_Factory implements Factory<MessagePresenter> {
  private final Provider<RetrofitHelper> retrofitHelperProvider;

  public MessagePresenter_Factory(Provider<RetrofitHelper> retrofitHelperProvider) {
    this.retrofitHelperProvider = retrofitHelperProvider;
  }

  @Override
  public MessagePresenter get() {
    return provideInstance(retrofitHelperProvider);
  }

  public static MessagePresenter provideInstance(Provider<RetrofitHelper> retrofitHelperProvider) {
    return new MessagePresenter(retrofitHelperProvider.get());
  }

  public static MessagePresenter_Factory create(Provider<RetrofitHelper> retrofitHelperProvider) {
    return new MessagePresenter_Factory(retrofitHelperProvider);
  }

  public static MessagePresenter newMessagePresenter(RetrofitHelper retrofitHelper) {
    return new MessagePresenter(retrofitHelper);
  }
}
