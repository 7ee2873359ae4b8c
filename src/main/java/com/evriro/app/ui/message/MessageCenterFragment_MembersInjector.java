package com.evriro.app.ui.message;

import com.evriro.app.base.BaseFragment_MembersInjector;
import com.evriro.app.presenter.message.MessageCenterPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MessageCenterFragment_MembersInjector implements MembersInjector<MessageCenterFragment> {
  private final Provider<MessageCenterPresenter> mPresenterProvider;

  public MessageCenterFragment_MembersInjector(Provider<MessageCenterPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MessageCenterFragment> create(
      Provider<MessageCenterPresenter> mPresenterProvider) {
    return new MessageCenterFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MessageCenterFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
