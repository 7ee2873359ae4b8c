/*
 * Gives a TopicVideoActivity its presenter. create or the constructor stores the provider. Each
 * injectMembers call takes one TopicVideoPresenter from it and assigns it through
 * BaseActivity_MembersInjector.injectMPresenter.
 */
package com.evriro.app.ui.classify;

import com.evriro.app.base.BaseActivity_MembersInjector;
import com.evriro.app.presenter.classify.TopicVideoPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TopicVideoActivity_MembersInjector implements MembersInjector<TopicVideoActivity> {
    /**
     * Read only inside injectMembers, once per call.
     */
    private final Provider<TopicVideoPresenter> mPresenterProvider;

    public TopicVideoActivity_MembersInjector(Provider<TopicVideoPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<TopicVideoActivity> create(Provider<TopicVideoPresenter> mPresenterProvider) {
        return new TopicVideoActivity_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(TopicVideoActivity instance) {
        BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    }
}
