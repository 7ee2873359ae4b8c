/*
 * Fills the activity's presenter on injectMembers by taking an instance from the supplied provider
 * and passing it to the base activity's presenter setter.
 */
package com.evriro.app.ui.classify.pet;

import com.evriro.app.base.BaseActivity_MembersInjector;
import com.evriro.app.presenter.classify.pet.CreatePetArchivesPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CreatePetArchivesActivity_MembersInjector implements MembersInjector<CreatePetArchivesActivity> {
  /**
   * Queried on every injectMembers call. Whether each call yields a new presenter depends on the
   * provider.
   */
  private final Provider<CreatePetArchivesPresenter> mPresenterProvider;

  public CreatePetArchivesActivity_MembersInjector(
      Provider<CreatePetArchivesPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<CreatePetArchivesActivity> create(
      Provider<CreatePetArchivesPresenter> mPresenterProvider) {
    return new CreatePetArchivesActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(CreatePetArchivesActivity instance) {
    // The presenter must be in place before code in the activity reads mPresenter.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
