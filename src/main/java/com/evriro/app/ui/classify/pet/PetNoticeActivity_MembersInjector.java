/*
 * Supplies a PetNoticeActivity with its presenter. Each injectMembers call takes a value from the
 * provider and sets it through the base activity's injector, which owns the presenter field.
 */
package com.evriro.app.ui.classify.pet;

import com.evriro.app.base.BaseActivity_MembersInjector;
import com.evriro.app.presenter.classify.pet.PetNoticePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PetNoticeActivity_MembersInjector implements MembersInjector<PetNoticeActivity> {
  /**
   * The activity's only injected dependency.
   */
  private final Provider<PetNoticePresenter> mPresenterProvider;

  public PetNoticeActivity_MembersInjector(Provider<PetNoticePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<PetNoticeActivity> create(
      Provider<PetNoticePresenter> mPresenterProvider) {
    return new PetNoticeActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(PetNoticeActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
