/*
 * Supplies an UpMusician with its presenter, fetched from the provider on each injectMembers call
 * and set through the base-activity injector; no other field of the activity is injected here.
 */
package com.evriro.app.ui.school;

import com.evriro.app.base.BaseActivity_MembersInjector;
import com.evriro.app.presenter.school.UpMusicianPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UpMusician_MembersInjector implements MembersInjector<UpMusician> {
  private final Provider<UpMusicianPresenter> mPresenterProvider;

  /**
   * Holds the provider instead of a presenter, so a value is obtained only at injection time.
   */
  public UpMusician_MembersInjector(Provider<UpMusicianPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<UpMusician> create(
      Provider<UpMusicianPresenter> mPresenterProvider) {
    return new UpMusician_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(UpMusician instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
