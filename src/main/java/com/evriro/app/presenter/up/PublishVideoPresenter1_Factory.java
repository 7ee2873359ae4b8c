/*
 * Dagger factory that builds PublishVideoPresenter1 from three providers. get delegates to
 * provideInstance, which resolves every provider on each call and passes the values to the
 * constructor, so each get returns a new presenter. create wraps a set of providers in a factory,
 * and newPublishVideoPresenter1 calls the constructor directly with ready values.
 */
package com.evriro.app.presenter.up;

import android.app.Activity;

import com.obs.services.ObsClient;
import com.evriro.app.http.RetrofitHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PublishVideoPresenter1_Factory implements Factory<PublishVideoPresenter1> {
  private final Provider<Activity> activityProvider;

  private final Provider<RetrofitHelper> retrofitHelperProvider;

  private final Provider<ObsClient> obsClientProvider;

  public PublishVideoPresenter1_Factory(
      Provider<Activity> activityProvider,
      Provider<RetrofitHelper> retrofitHelperProvider,
      Provider<ObsClient> obsClientProvider) {
    this.activityProvider = activityProvider;
    this.retrofitHelperProvider = retrofitHelperProvider;
    this.obsClientProvider = obsClientProvider;
  }

  @Override
  public PublishVideoPresenter1 get() {
    return provideInstance(activityProvider, retrofitHelperProvider, obsClientProvider);
  }

  public static PublishVideoPresenter1 provideInstance(
      Provider<Activity> activityProvider,
      Provider<RetrofitHelper> retrofitHelperProvider,
      Provider<ObsClient> obsClientProvider) {
    // Provider order must match the constructor's parameters: Activity, RetrofitHelper, ObsClient.
    return new PublishVideoPresenter1(
        activityProvider.get(), retrofitHelperProvider.get(), obsClientProvider.get());
  }

  public static PublishVideoPresenter1_Factory create(
      Provider<Activity> activityProvider,
      Provider<RetrofitHelper> retrofitHelperProvider,
      Provider<ObsClient> obsClientProvider) {
    return new PublishVideoPresenter1_Factory(activityProvider, retrofitHelperProvider, obsClientProvider);
  }

  public static PublishVideoPresenter1 newPublishVideoPresenter1(
      Activity activity, RetrofitHelper retrofitHelper, ObsClient obsClient) {
    return new PublishVideoPresenter1(activity, retrofitHelper, obsClient);
  }
}
