/*
 * Gives a SearchVideoFragmentV3 its SearchVideoPresenter through Dagger member injection, handing
 * the presenter to the base fragment's injector.
 */
package com.evriro.app.ui.common;

import com.evriro.app.base.BaseFragment_MembersInjector;
import com.evriro.app.presenter.common.SearchVideoPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchVideoFragmentV3_MembersInjector implements MembersInjector<SearchVideoFragmentV3> {
    private final Provider<SearchVideoPresenter> mPresenterProvider;

    public SearchVideoFragmentV3_MembersInjector(Provider<SearchVideoPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    /**
     * Static factory that matches the constructor, taking the same provider.
     */
    public static MembersInjector<SearchVideoFragmentV3> create(Provider<SearchVideoPresenter> mPresenterProvider) {
        return new SearchVideoFragmentV3_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(SearchVideoFragmentV3 instance) {
        // Asks the provider for a presenter on every call; whether that is a new instance depends
        // on the provider's scope.
        BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    }
}
