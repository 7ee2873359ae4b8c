/*
 * Dagger member injector that fills UserArchivesActivity's injected fields from two providers.
 * injectMembers asks each provider once per call, sets the presenter through BaseActivity's
 * injector first and then obsClient. create is a static factory that does the same as the
 * constructor.
 */
package com.evriro.app.ui.mine;

import com.obs.services.ObsClient;
import com.evriro.app.base.BaseActivity_MembersInjector;
import com.evriro.app.presenter.mine.UserArchivesPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserArchivesActivity_MembersInjector implements MembersInjector<UserArchivesActivity> {
  private final Provider<UserArchivesPresenter> mPresenterProvider;

  private final Provider<ObsClient> obsClientProvider;

  public UserArchivesActivity_MembersInjector(Provider<UserArchivesPresenter> mPresenterProvider,
      Provider<ObsClient> obsClientProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.obsClientProvider = obsClientProvider;
  }

  public static MembersInjector<UserArchivesActivity> create(
      Provider<UserArchivesPresenter> mPresenterProvider, Provider<ObsClient> obsClientProvider) {
    return new UserArchivesActivity_MembersInjector(mPresenterProvider, obsClientProvider);
  }

  @Override
  public void injectMembers(UserArchivesActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectObsClient(instance, obsClientProvider.get());
  }

  /**
   * Writes the field directly, so obsClient must stay non-private in UserArchivesActivity.
   */
  public static void injectObsClient(UserArchivesActivity instance, ObsClient obsClient) {
    instance.obsClient = obsClient;
  }
}
