/*
 * Supplies JiaoChengPresenter instances through Dagger's Factory interface. A RetrofitHelper is
 * drawn from the stored provider and given to the presenter's constructor; get simply delegates to
 * the static provideInstance, so every get call yields a fresh presenter.
 */
package com.evriro.app.presenter.classify.music;

import com.evriro.app.http.RetrofitHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class JiaoChengPresenter_Factory implements Factory<JiaoChengPresenter> {
  private final Provider<RetrofitHelper> retrofitHelperProvider;

  public JiaoChengPresenter_Factory(Provider<RetrofitHelper> retrofitHelperProvider) {
    this.retrofitHelperProvider = retrofitHelperProvider;
  }

  @Override
  public JiaoChengPresenter get() {
    return provideInstance(retrofitHelperProvider);
  }

  public static JiaoChengPresenter provideInstance(Provider<RetrofitHelper> retrofitHelperProvider) {
    // One provider lookup per presenter built, made at call time rather than when the factory was
    // created.
    return new JiaoChengPresenter(retrofitHelperProvider.get());
  }

  public static JiaoChengPresenter_Factory create(Provider<RetrofitHelper> retrofitHelperProvider) {
    return new JiaoChengPresenter_Factory(retrofitHelperProvider);
  }

  /** Proxies {@link JiaoChengPresenter#JiaoChengPresenter(RetrofitHelper)}. */
  public static JiaoChengPresenter newJiaoChengPresenter(RetrofitHelper retrofitHelper) {
    return new JiaoChengPresenter(retrofitHelper);
  }
}
