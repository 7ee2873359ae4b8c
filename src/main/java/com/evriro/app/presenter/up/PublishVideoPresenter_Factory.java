/*
 * Dagger factory for PublishVideoPresenter, built from an Activity provider and a RetrofitHelper
 * provider. get goes through provideInstance, which resolves both providers on each call, so each
 * get yields a new presenter. create builds the factory, and newPublishVideoPresenter constructs
 * directly from already-resolved values.
 */
package com.evriro.app.presenter.up;

import android.app.Activity;

import com.evriro.app.http.RetrofitHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PublishVideoPresenter_Factory implements Factory<PublishVideoPresenter> {
  private final Provider<Activity> activityProvider;

  private final Provider<RetrofitHelper> retrofitHelperProvider;

  public PublishVideoPresenter_Factory(
      Provider<Activity> activityProvider, Provider<RetrofitHelper> retrofitHelperProvider) {
    this.activityProvider = activityProvider;
    this.retrofitHelperProvider = retrofitHelperProvider;
  }

  @Override
  public PublishVideoPresenter get() {
    return provideInstance(activityProvider, retrofitHelperProvider);
  }

  public static PublishVideoPresenter provideInstance(
      Provider<Activity> activityProvider, Provider<RetrofitHelper> retrofitHelperProvider) {
    // Arguments follow the constructor's order, Activity then RetrofitHelper.
    return new PublishVideoPresenter(activityProvider.get(), retrofitHelperProvider.get());
  }

  public static PublishVideoPresenter_Factory create(
      Provider<Activity> activityProvider, Provider<RetrofitHelper> retrofitHelperProvider) {
    return new PublishVideoPresenter_Factory(activityProvider, retrofitHelperProvider);
  }

  public static PublishVideoPresenter newPublishVideoPresenter(
      Activity activity, RetrofitHelper retrofitHelper) {
    return new PublishVideoPresenter(activity, retrofitHelper);
  }
}
