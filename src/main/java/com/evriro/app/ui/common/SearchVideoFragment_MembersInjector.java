/*
 * Gives a SearchVideoFragment its SearchVideoPresenter through Dagger member injection, handing
 * the presenter to the base fragment's injector.
 */
package com.evriro.app.ui.common;

import com.evriro.app.base.BaseFragment_MembersInjector;
import com.evriro.app.presenter.common.SearchVideoPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchVideoFragment_MembersInjector implements MembersInjector<SearchVideoFragment> {
    private final Provider<SearchVideoPresenter> mPresenterProvider;

    public SearchVideoFragment_MembersInjector(Provider<SearchVideoPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    /**
     * Static factory that matches the constructor, taking the same provider.
     */
    public static MembersInjector<SearchVideoFragment> create(Provider<SearchVideoPresenter> mPresenterProvider) {
        return new SearchVideoFragment_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(SearchVideoFragment instance) {
        // Asks the provider for a presenter on every call; whether that is a new instance depends
        // on the provider's scope.
        BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    }
}
