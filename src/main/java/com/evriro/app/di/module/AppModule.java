/*
 * Supplies the application-wide objects: the MyApp instance given to the constructor, a
 * SharedPreferencesUtil built on it, and an ObsClient made from the access key, secret key and
 * endpoint held in Constants.
 */
package com.evriro.app.di.module;

import com.obs.services.ObsClient;
import com.evriro.app.MyApp;
import com.evriro.app.cons.Constants;
import com.evriro.app.utils.SharedPreferencesUtil;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module
public class AppModule {
    private final MyApp app;

    public AppModule(MyApp application) {
        this.app = application;
    }

    @Provides
    @Singleton
    MyApp provideApplicationContext() {
        return app;
    }

    @Provides
    @Singleton
    SharedPreferencesUtil provideSharedPreferenceUitls() {
        return new SharedPreferencesUtil(app);
    }

    @Provides
    @Singleton
    ObsClient provideObsClient() {
        //创建ObsClient实例
        return new ObsClient(Constants.ACCESS_KEY,Constants.SECRET_ACCESS_KEY,Constants.END_POINT);
    }
}
