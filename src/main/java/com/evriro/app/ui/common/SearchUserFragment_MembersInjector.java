/*
 * Gives a SearchUserFragment its SearchUserPresenter through Dagger member injection, handing the
 * presenter to the base fragment's injector.
 */
package com.evriro.app.ui.common;

import com.evriro.app.base.BaseFragment_MembersInjector;
import com.evriro.app.presenter.common.SearchUserPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchUserFragment_MembersInjector implements MembersInjector<SearchUserFragment> {
    private final Provider<SearchUserPresenter> mPresenterProvider;

    public SearchUserFragment_MembersInjector(Provider<SearchUserPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    /**
     * Static factory that matches the constructor, taking the same provider.
     */
    public static MembersInjector<SearchUserFragment> create(Provider<SearchUserPresenter> mPresenterProvider) {
        return new SearchUserFragment_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(SearchUserFragment instance) {
        // Asks the provider for a presenter on every call; whether that is a new instance depends
        // on the provider's scope.
        BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    }
}
