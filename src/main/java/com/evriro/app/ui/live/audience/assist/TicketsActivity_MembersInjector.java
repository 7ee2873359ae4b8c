/*
 * A Dagger members injector for TicketsActivity. injectMembers takes a presenter and a
 * SharedPreferencesUtil from their providers and sets them in that order. The presenter goes
 * through the base activity's injector, and the preferences field goes through the static
 * injectSharedPreferencesUtil, which can also be called on its own. Both fields are filled only
 * after the activity object exists, so neither is set during construction.
 */
package com.evriro.app.ui.live.audience.assist;

import com.evriro.app.base.BaseActivity_MembersInjector;
import com.evriro.app.presenter.live.LiveTicketPresenter;
import com.evriro.app.utils.SharedPreferencesUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TicketsActivity_MembersInjector implements MembersInjector<TicketsActivity> {
  private final Provider<LiveTicketPresenter> mPresenterProvider;

  private final Provider<SharedPreferencesUtil> sharedPreferencesUtilProvider;

  public TicketsActivity_MembersInjector(Provider<LiveTicketPresenter> mPresenterProvider,
      Provider<SharedPreferencesUtil> sharedPreferencesUtilProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.sharedPreferencesUtilProvider = sharedPreferencesUtilProvider;
  }

  public static MembersInjector<TicketsActivity> create(
      Provider<LiveTicketPresenter> mPresenterProvider,
      Provider<SharedPreferencesUtil> sharedPreferencesUtilProvider) {
    return new TicketsActivity_MembersInjector(mPresenterProvider, sharedPreferencesUtilProvider);
  }

  @Override
  public void injectMembers(TicketsActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectSharedPreferencesUtil(instance, sharedPreferencesUtilProvider.get());
  }

  public static void injectSharedPreferencesUtil(TicketsActivity instance,
      SharedPreferencesUtil sharedPreferencesUtil) {
    // Writes the package-visible field directly, so the field must not become private.
    instance.sharedPreferencesUtil = sharedPreferencesUtil;
  }
}
