/*
 * Supplies the activity's presenter: injectMembers takes a value from the provider and stores it
 * through BaseActivity's injector.
 */
package com.evriro.app.ui.community;

import com.evriro.app.base.BaseActivity_MembersInjector;
import com.evriro.app.presenter.community.CreateCommunityPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CreateCommunityActivity_MembersInjector implements MembersInjector<CreateCommunityActivity> {
    private final Provider<CreateCommunityPresenter> mPresenterProvider;

    public CreateCommunityActivity_MembersInjector(Provider<CreateCommunityPresenter> provider){
        this.mPresenterProvider = provider;
    }

    public static MembersInjector<CreateCommunityActivity> create(Provider<CreateCommunityPresenter> provider){
        return new CreateCommunityActivity_MembersInjector(provider);
    }

    @Override
    public void injectMembers(CreateCommunityActivity instance) {
        // Only the presenter is set here; the activity's view fields are filled by its view
        // binding.
        BaseActivity_MembersInjector.injectMPresenter(instance, this.mPresenterProvider.get());
    }
}
