/*
 * Gives a SearchUserFragmentV3 its SearchUserPresenter through Dagger member injection, handing
 * the presenter to the base fragment's injector.
 */
package com.evriro.app.ui.common;

import com.evriro.app.base.BaseFragment_MembersInjector;
import com.evriro.app.presenter.common.SearchUserPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchUserFragmentV3_MembersInjector implements MembersInjector<SearchUserFragmentV3> {
    private final Provider<SearchUserPresenter> mPresenterProvider;

    public SearchUserFragmentV3_MembersInjector(Provider<SearchUserPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    /**
     * Static factory that matches the constructor, taking the same provider.
     */
    public static MembersInjector<SearchUserFragmentV3> create(Provider<SearchUserPresenter> mPresenterProvider) {
        return new SearchUserFragmentV3_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(SearchUserFragmentV3 instance) {
        // Asks the provider for a presenter on every call; whether that is a new instance depends
        // on the provider's scope.
        BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    }
}
