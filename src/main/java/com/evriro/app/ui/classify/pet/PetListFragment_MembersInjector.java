/*
 * Supplies a PetListFragment with its presenter. Each injectMembers call takes a value from the
 * provider and hands it to the base fragment's injector, which owns the presenter field.
 */
package com.evriro.app.ui.classify.pet;

import com.evriro.app.base.BaseFragment_MembersInjector;
import com.evriro.app.presenter.classify.pet.PetHomePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PetListFragment_MembersInjector implements MembersInjector<PetListFragment> {
  /**
   * The only dependency; the fragment has no injected fields of its own.
   */
  private final Provider<PetHomePresenter> mPresenterProvider;

  public PetListFragment_MembersInjector(Provider<PetHomePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<PetListFragment> create(
      Provider<PetHomePresenter> mPresenterProvider) {
    return new PetListFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(PetListFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
