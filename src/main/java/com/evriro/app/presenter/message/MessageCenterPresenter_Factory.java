/*
 * Builds MessageCenterPresenter instances for dependency injection. get() delegates to
 * provideInstance, which takes a RetrofitHelper from the provider on every call and passes it to a
 * new presenter, so repeated get() calls never share one. create wraps a provider in a factory,
 * and newMessageCenterPresenter skips the provider and takes the helper directly.
 */
package com.evriro.app.presenter.message;

import com.evriro.app.http.RetrofitHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MessageCenterPresenter_Factory implements Factory<MessageCenterPresenter> {
  private final Provider<RetrofitHelper> retrofitHelperProvider;

  public MessageCenterPresenter_Factory(Provider<RetrofitHelper> retrofitHelperProvider) {
    this.retrofitHelperProvider = retrofitHelperProvider;
  }

  @Override
  public MessageCenterPresenter get() {
    return provideInstance(retrofitHelperProvider);
  }

  public static MessageCenterPresenter provideInstance(
      Provider<RetrofitHelper> retrofitHelperProvider) {
    return new MessageCenterPresenter(retrofitHelperProvider.get());
  }

  public static MessageCenterPresenter_Factory create(
      Provider<RetrofitHelper> retrofitHelperProvider) {
    return new MessageCenterPresenter_Factory(retrofitHelperProvider);
  }

  public static MessageCenterPresenter newMessageCenterPresenter(RetrofitHelper retrofitHelper) {
    return new MessageCenterPresenter(retrofitHelper);
  }
}
