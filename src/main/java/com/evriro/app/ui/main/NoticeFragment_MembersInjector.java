/*
 * Fills the two injected members of a NoticeFragment. create wraps a presenter provider and a
 * SharedPreferencesUtil provider. injectMembers sets the presenter through the base fragment's
 * injector, then assigns the preferences helper directly. It runs from
 * getFragmentComponent().inject(this) in initInject.
 */
package com.evriro.app.ui.main;

import com.evriro.app.base.BaseFragment_MembersInjector;
import com.evriro.app.presenter.main.NoticePresenter;
import com.evriro.app.utils.SharedPreferencesUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NoticeFragment_MembersInjector implements MembersInjector<NoticeFragment> {
  private final Provider<NoticePresenter> mPresenterProvider;

  private final Provider<SharedPreferencesUtil> sharedPreferencesUtilProvider;

  public NoticeFragment_MembersInjector(Provider<NoticePresenter> mPresenterProvider,
      Provider<SharedPreferencesUtil> sharedPreferencesUtilProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.sharedPreferencesUtilProvider = sharedPreferencesUtilProvider;
  }

  public static MembersInjector<NoticeFragment> create(
      Provider<NoticePresenter> mPresenterProvider,
      Provider<SharedPreferencesUtil> sharedPreferencesUtilProvider) {
    return new NoticeFragment_MembersInjector(mPresenterProvider, sharedPreferencesUtilProvider);
  }

  @Override
  public void injectMembers(NoticeFragment instance) {
    // Both values must be in place before initEventAndData, which calls
    // sharedPreferencesUtil.getToken() and uses mPresenter right away.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectSharedPreferencesUtil(instance, sharedPreferencesUtilProvider.get());
  }

  /**
   * Because this is static, it can set the field on an existing fragment without building an
   * injector.
   */
  public static void injectSharedPreferencesUtil(NoticeFragment instance,
      SharedPreferencesUtil sharedPreferencesUtil) {
    // This assignment from another class is why sharedPreferencesUtil in NoticeFragment is
    // package-visible and not private.
    instance.sharedPreferencesUtil = sharedPreferencesUtil;
  }
}
