/*
 * Sets up a PublishVideoActivity's injected members from two providers: the presenter through the
 * base activity's injector and the shared-preferences helper through this class's own static
 * setter. The constructor and create only store the providers, and no value is fetched until
 * injectMembers runs.
 */
package com.evriro.app.ui.up;

import com.evriro.app.base.BaseActivity_MembersInjector;
import com.evriro.app.presenter.up.PublishVideoPresenter;
import com.evriro.app.utils.SharedPreferencesUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PublishVideoActivity_MembersInjector implements MembersInjector<PublishVideoActivity> {
  private final Provider<PublishVideoPresenter> mPresenterProvider;

  private final Provider<SharedPreferencesUtil> sharedPreferencesUtilProvider;

  public PublishVideoActivity_MembersInjector(Provider<PublishVideoPresenter> mPresenterProvider,
      Provider<SharedPreferencesUtil> sharedPreferencesUtilProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.sharedPreferencesUtilProvider = sharedPreferencesUtilProvider;
  }

  public static MembersInjector<PublishVideoActivity> create(
      Provider<PublishVideoPresenter> mPresenterProvider,
      Provider<SharedPreferencesUtil> sharedPreferencesUtilProvider) {
    return new PublishVideoActivity_MembersInjector(mPresenterProvider, sharedPreferencesUtilProvider);
  }

  @Override
  public void injectMembers(PublishVideoActivity instance) {
    // The presenter is set first and then the preferences helper; each injectMembers call asks
    // both providers for a value again.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectSharedPreferencesUtil(instance, sharedPreferencesUtilProvider.get());
  }

  /**
   * Static, so a caller can set the field without building an injector; it writes whatever value
   * it is given, including null.
   */
  public static void injectSharedPreferencesUtil(PublishVideoActivity instance,
      SharedPreferencesUtil sharedPreferencesUtil) {
    instance.sharedPreferencesUtil = sharedPreferencesUtil;
  }
}
