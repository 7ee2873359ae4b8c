/*
 * Declares the app-wide singleton Dagger graph built from AppModule and HttpModule. It exposes the
 * application, the Retrofit helper, shared preferences and the OBS client so that dependent
 * components such as ActivityComponent can use them.
 */
package com.evriro.app.di.component;

import com.obs.services.ObsClient;
import com.evriro.app.MyApp;
import com.evriro.app.di.module.AppModule;
import com.evriro.app.di.module.HttpModule;
import com.evriro.app.http.RetrofitHelper;
import com.evriro.app.utils.SharedPreferencesUtil;

import dagger.Component;

import javax.inject.Singleton;

@Singleton
@Component(modules = {AppModule.class, HttpModule.class})
public interface AppComponent {

    MyApp getContext();  // return Application

    RetrofitHelper retrofitHelper();

    SharedPreferencesUtil shared();

    ObsClient obsClient();

}
