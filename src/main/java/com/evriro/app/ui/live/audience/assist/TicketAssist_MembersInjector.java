/*
 * A Dagger members injector for TicketAssist. On each call, injectMembers takes an AssistPresenter
 * from the provider and hands it to the base activity's presenter setter, so mPresenter is set
 * only after the activity object exists.
 */
package com.evriro.app.ui.live.audience.assist;

import com.evriro.app.base.BaseActivity_MembersInjector;
import com.evriro.app.presenter.live.AssistPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TicketAssist_MembersInjector implements MembersInjector<TicketAssist> {
  private final Provider<AssistPresenter> mPresenterProvider;

  public TicketAssist_MembersInjector(Provider<AssistPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<TicketAssist> create(Provider<AssistPresenter> mPresenterProvider) {
    return new TicketAssist_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(TicketAssist instance) {
    // Calls get() once per injection; whether each call yields a new presenter depends on the
    // provider's binding.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
