/*
 * Supplies EditChannelPresenter instances to Dagger. Each get() builds a new presenter around the
 * RetrofitHelper that the stored provider yields.
 */
package com.evriro.app.presenter.mine;

import com.evriro.app.http.RetrofitHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EditChannelPresenter_Factory implements Factory<EditChannelPresenter> {
  private final Provider<RetrofitHelper> retrofitHelperProvider;

  public EditChannelPresenter_Factory(Provider<RetrofitHelper> retrofitHelperProvider) {
    this.retrofitHelperProvider = retrofitHelperProvider;
  }

  @Override
  public EditChannelPresenter get() {
    return provideInstance(retrofitHelperProvider);
  }

  /**
   * Reads the provider exactly once per call.
   */
  public static EditChannelPresenter provideInstance(
      Provider<RetrofitHelper> retrofitHelperProvider) {
    return new EditChannelPresenter(retrofitHelperProvider.get());
  }

  public static EditChannelPresenter_Factory create(
      Provider<RetrofitHelper> retrofitHelperProvider) {
    return new EditChannelPresenter_Factory(retrofitHelperProvider);
  }

  /**
   * Direct construction for callers that already hold a RetrofitHelper, with no provider involved.
   */
  public static EditChannelPresenter newEditChannelPresenter(RetrofitHelper retrofitHelper) {
    return new EditChannelPresenter(retrofitHelper);
  }
}
