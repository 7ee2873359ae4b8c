/*
 * Implements AppComponent by wiring module factories into providers once, at construction. Each
 * provider is wrapped in DoubleCheck, so its object is created on first request and reused for the
 * component's lifetime. The HTTP chain runs from the OkHttp builder and shared preferences into
 * the OkHttp client, then with a Retrofit builder into Retrofit, then into MyApis and finally
 * RetrofitHelper. Instances come only through builder(), which requires an AppModule and falls
 * back to a default HttpModule.
 */
package com.evriro.app.di.component;

import com.obs.services.ObsClient;
import com.evriro.app.MyApp;
import com.evriro.app.di.module.AppModule;
import com.evriro.app.di.module.AppModule_ProvideApplicationContextFactory;
import com.evriro.app.di.module.AppModule_ProvideObsClientFactory;
import com.evriro.app.di.module.AppModule_ProvideSharedPreferenceUitlsFactory;
import com.evriro.app.di.module.HttpModule;
import com.evriro.app.di.module.HttpModule_ProvideMyApisFactory;
import com.evriro.app.di.module.HttpModule_ProvideMyRetrofitFactory;
import com.evriro.app.di.module.HttpModule_ProvideOkHttpBuilderFactory;
import com.evriro.app.di.module.HttpModule_ProvideOkHttpClientFactory;
import com.evriro.app.di.module.HttpModule_ProvideRetrofitBuilderFactory;
import com.evriro.app.di.module.HttpModule_ProvideRetrofitHelperFactory;
import com.evriro.app.http.RetrofitHelper;
import com.evriro.app.http.api.MyApis;
import com.evriro.app.utils.SharedPreferencesUtil;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class DaggerAppComponent implements AppComponent {
  /**
   * Each provider field is assigned once in initialize and never changed afterwards; the private
   * constructor makes sure no accessor runs before that happens.
   */
  private Provider<MyApp> provideApplicationContextProvider;

  private Provider<Retrofit.Builder> provideRetrofitBuilderProvider;

  private Provider<OkHttpClient.Builder> provideOkHttpBuilderProvider;

  private Provider<SharedPreferencesUtil> provideSharedPreferenceUitlsProvider;

  private Provider<OkHttpClient> provideOkHttpClientProvider;

  private Provider<Retrofit> provideMyRetrofitProvider;

  private Provider<MyApis> provideMyApisProvider;

  private Provider<RetrofitHelper> provideRetrofitHelperProvider;

  private Provider<ObsClient> provideObsClientProvider;

  /**
   * The constructor is private, so an instance can only come from Builder.build, which checks the
   * modules first.
   */
  private DaggerAppComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // DoubleCheck synchronizes the first creation and caches the result, which gives the single
    // instance per component that @Singleton promises.
    this.provideApplicationContextProvider =
        DoubleCheck.provider(AppModule_ProvideApplicationContextFactory.create(builder.appModule));

    this.provideRetrofitBuilderProvider =
        DoubleCheck.provider(HttpModule_ProvideRetrofitBuilderFactory.create(builder.httpModule));

    this.provideOkHttpBuilderProvider =
        DoubleCheck.provider(HttpModule_ProvideOkHttpBuilderFactory.create(builder.httpModule));

    this.provideSharedPreferenceUitlsProvider =
        DoubleCheck.provider(
            AppModule_ProvideSharedPreferenceUitlsFactory.create(builder.appModule));

    // Example trace: the first retrofitHelper() call pulls MyApis, which pulls Retrofit, then the
    // OkHttp client, then the OkHttp builder and shared preferences, each built once. A second
    // call returns the cached helper without touching that chain.
    this.provideOkHttpClientProvider =
        DoubleCheck.provider(
            HttpModule_ProvideOkHttpClientFactory.create(
                builder.httpModule,
                provideOkHttpBuilderProvider,
                provideSharedPreferenceUitlsProvider));

    this.provideMyRetrofitProvider =
        DoubleCheck.provider(
            HttpModule_ProvideMyRetrofitFactory.create(
                builder.httpModule, provideRetrofitBuilderProvider, provideOkHttpClientProvider));

    this.provideMyApisProvider =
        DoubleCheck.provider(
            HttpModule_ProvideMyApisFactory.create(builder.httpModule, provideMyRetrofitProvider));

    this.provideRetrofitHelperProvider =
        DoubleCheck.provider(
            HttpModule_ProvideRetrofitHelperFactory.create(builder.httpModule, provideMyApisProvider));

    // The OBS client depends only on appModule, so it is independent of the whole HTTP chain.
    this.provideObsClientProvider =
        DoubleCheck.provider(AppModule_ProvideObsClientFactory.create(builder.appModule));
  }

  @Override
  public MyApp getContext() {
    return provideApplicationContextProvider.get();
  }

  @Override
  public RetrofitHelper retrofitHelper() {
    return provideRetrofitHelperProvider.get();
  }

  @Override
  public SharedPreferencesUtil shared() {
    return provideSharedPreferenceUitlsProvider.get();
  }

  @Override
  public ObsClient obsClient() {
    return provideObsClientProvider.get();
  }

  public static final class Builder {
    private AppModule appModule;

    private HttpModule httpModule;

    private Builder() {}

    /**
     * Throws IllegalStateException when appModule was never set. A missing httpModule is replaced
     * by a new default instance instead.
     */
    public AppComponent build() {
      if (appModule == null) {
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      if (httpModule == null) {
        this.httpModule = new HttpModule();
      }
      return new DaggerAppComponent(this);
    }

    public Builder appModule(AppModule appModule) {
      // checkNotNull rejects null right away with a NullPointerException, so the unset check in
      // build only ever sees a module that was never passed in.
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    public Builder httpModule(HttpModule httpModule) {
      this.httpModule = Preconditions.checkNotNull(httpModule);
      return this;
    }
  }
}
