/*
 * Fills a SubscribeFragment's injected fields from two providers held since construction.
 * injectMembers takes a presenter and passes it through the base-fragment injector, then sets
 * sharedPreferencesUtil through the static setter below. Each call asks the providers again, so
 * whether instances are shared depends on the providers.
 */
package com.evriro.app.ui.home;

import com.evriro.app.base.BaseFragment_MembersInjector;
import com.evriro.app.presenter.home.SubscribePresenter;
import com.evriro.app.utils.SharedPreferencesUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SubscribeFragment_MembersInjector
    implements MembersInjector<SubscribeFragment> {
  private final Provider<SubscribePresenter> mPresenterProvider;

  private final Provider<SharedPreferencesUtil> sharedPreferencesUtilProvider;

  public SubscribeFragment_MembersInjector(Provider<SubscribePresenter> mPresenterProvider,
      Provider<SharedPreferencesUtil> sharedPreferencesUtilProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.sharedPreferencesUtilProvider = sharedPreferencesUtilProvider;
  }

  public static MembersInjector<SubscribeFragment> create(
      Provider<SubscribePresenter> mPresenterProvider,
      Provider<SharedPreferencesUtil> sharedPreferencesUtilProvider) {
    return new SubscribeFragment_MembersInjector(mPresenterProvider, sharedPreferencesUtilProvider);
  }

  @Override
  public void injectMembers(SubscribeFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectSharedPreferencesUtil(instance, sharedPreferencesUtilProvider.get());
  }

  /**
   * Writes the field directly from this same package, which is why the fragment's field cannot be
   * private.
   */
  public static void injectSharedPreferencesUtil(SubscribeFragment instance,
      SharedPreferencesUtil sharedPreferencesUtil) {
    instance.sharedPreferencesUtil = sharedPreferencesUtil;
  }
}
