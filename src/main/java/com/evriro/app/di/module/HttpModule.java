/*
 * Builds the app's network stack in dependency order. First come the shared builders, then an
 * OkHttpClient with a disk cache, CacheInterceptor, ApiDns and fixed timeouts. Next, a Retrofit on
 * that client with Gson conversion and RxJava 2 call adapters, and finally the MyApis service and
 * the RetrofitHelper wrapped around it. Every provider is @Singleton, so the component holds one
 * of each.
 */
package com.evriro.app.di.module;

import com.evriro.app.MyApp;
import com.evriro.app.http.RetrofitHelper;
import com.evriro.app.http.api.ApiDns;
import com.evriro.app.http.api.CacheInterceptor;
import com.evriro.app.http.api.MyApis;
import com.evriro.app.utils.SharedPreferencesUtil;

import java.io.File;
import java.util.concurrent.TimeUnit;

import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;
import okhttp3.Cache;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The HTTP stack: one OkHttpClient and one Retrofit for the API. The base URL is MyApis.HOST unless
 * the system property evriro.api.host holds another base URL (ending in "/").
 */
@Module
public class HttpModule {

    /**
     * The builders are singletons as well, so anything else that injects one gets the same object
     * that the client or Retrofit was built from.
     */
    @Singleton
    @Provides
    Retrofit.Builder provideRetrofitBuilder() {
        return new Retrofit.Builder();
    }

    @Singleton
    @Provides
    OkHttpClient.Builder provideOkHttpBuilder() {
        return new OkHttpClient.Builder();
    }

    /**
     * The response cache lets CacheInterceptor answer from cache while offline.
     */
    @Singleton
    @Provides
    OkHttpClient provideOkHttpClient(OkHttpClient.Builder builder, SharedPreferencesUtil sharedPreferencesUtil) {
        // The cache sits in an "http" folder inside the app cache directory and is capped at 50 *
        // 1024 * 1024 = 52,428,800 bytes.
        File cacheDir = new File(MyApp.getInstance().getCacheDir(), "http");
        return builder
                .cache(new Cache(cacheDir, 50 * 1024 * 1024))
                .addInterceptor(new CacheInterceptor())
                .dns(new ApiDns())
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .writeTimeout(20, TimeUnit.SECONDS)
                .retryOnConnectionFailure(true)
                .build();
    }

    @Singleton
    @Provides
    Retrofit provideMyRetrofit(Retrofit.Builder builder, OkHttpClient client) {
        // Retrofit rejects a base URL whose path does not end in "/", so an override must end in
        // one.
        return builder
                .baseUrl(System.getProperty("evriro.api.host", MyApis.HOST))
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    @Singleton
    @Provides
    MyApis provideMyApis(Retrofit retrofit) {
        return retrofit.create(MyApis.class);
    }

    @Singleton
    @Provides
    RetrofitHelper provideRetrofitHelper(MyApis myApis) {
        return new RetrofitHelper(myApis);
    }
}
