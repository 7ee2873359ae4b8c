/*
 * Fills a LiveFragment's injected fields from two providers. injectMembers sets the presenter
 * through the base fragment's injector and then the preferences helper, taking a value from each
 * provider on every call. create builds the injector, and the static setter can assign the
 * preferences field on its own.
 */
package com.evriro.app.ui.main;

import com.evriro.app.base.BaseFragment_MembersInjector;
import com.evriro.app.presenter.main.LiveListPresenter;
import com.evriro.app.utils.SharedPreferencesUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LiveFragment_MembersInjector implements MembersInjector<LiveFragment> {
  private final Provider<LiveListPresenter> mPresenterProvider;

  private final Provider<SharedPreferencesUtil> sharedPreferencesUtilProvider;

  public LiveFragment_MembersInjector(Provider<LiveListPresenter> mPresenterProvider,
      Provider<SharedPreferencesUtil> sharedPreferencesUtilProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.sharedPreferencesUtilProvider = sharedPreferencesUtilProvider;
  }

  public static MembersInjector<LiveFragment> create(
      Provider<LiveListPresenter> mPresenterProvider,
      Provider<SharedPreferencesUtil> sharedPreferencesUtilProvider) {
    return new LiveFragment_MembersInjector(mPresenterProvider, sharedPreferencesUtilProvider);
  }

  @Override
  public void injectMembers(LiveFragment instance) {
    // The presenter field is assigned through the base-fragment setter, before the preferences
    // field that belongs to LiveFragment itself.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectSharedPreferencesUtil(instance, sharedPreferencesUtilProvider.get());
  }

  public static void injectSharedPreferencesUtil(LiveFragment instance,
      SharedPreferencesUtil sharedPreferencesUtil) {
    instance.sharedPreferencesUtil = sharedPreferencesUtil;
  }
}
