/*
 * Gives a TagVideoActivity its presenter. injectMembers takes an instance from the provider and
 * passes it to the BaseActivity injector, which sets the presenter field declared in the base
 * class.
 */
package com.evriro.app.ui.classify;

import com.evriro.app.base.BaseActivity_MembersInjector;
import com.evriro.app.presenter.classify.TopicVideoPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TagVideoActivity_MembersInjector implements MembersInjector<TagVideoActivity> {
  private final Provider<TopicVideoPresenter> mPresenterProvider;

  public TagVideoActivity_MembersInjector(Provider<TopicVideoPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<TagVideoActivity> create(
      Provider<TopicVideoPresenter> mPresenterProvider) {
    return new TagVideoActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(TagVideoActivity instance) {
    // The provider is queried on every injection, so its scope decides whether instances are
    // shared.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
