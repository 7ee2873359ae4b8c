/*
 * Fills the fragment's injected fields from two providers: the presenter goes through the base
 * fragment's injector and the preferences helper goes straight into the package-visible field.
 * Each injectMembers call takes a fresh get() from each provider, so whether instances are shared
 * depends on how those providers are scoped.
 */
package com.evriro.app.ui.classify;

import com.evriro.app.base.BaseFragment_MembersInjector;
import com.evriro.app.presenter.classify.ClassifyPresenter;
import com.evriro.app.utils.SharedPreferencesUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ClassifyFragment_MembersInjector implements MembersInjector<ClassifyFragment> {
  private final Provider<ClassifyPresenter> mPresenterProvider;

  private final Provider<SharedPreferencesUtil> sharedPreferencesUtilProvider;

  public ClassifyFragment_MembersInjector(Provider<ClassifyPresenter> mPresenterProvider,
      Provider<SharedPreferencesUtil> sharedPreferencesUtilProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.sharedPreferencesUtilProvider = sharedPreferencesUtilProvider;
  }

  public static MembersInjector<ClassifyFragment> create(
      Provider<ClassifyPresenter> mPresenterProvider,
      Provider<SharedPreferencesUtil> sharedPreferencesUtilProvider) {
    return new ClassifyFragment_MembersInjector(mPresenterProvider, sharedPreferencesUtilProvider);
  }

  @Override
  public void injectMembers(ClassifyFragment instance) {
    // The presenter field is declared on the base fragment, so the base injector sets it.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectSharedPreferencesUtil(instance, sharedPreferencesUtilProvider.get());
  }

  /**
   * Static so the field can be set without building an injector instance.
   */
  public static void injectSharedPreferencesUtil(ClassifyFragment instance,
      SharedPreferencesUtil sharedPreferencesUtil) {
    instance.sharedPreferencesUtil = sharedPreferencesUtil;
  }
}
