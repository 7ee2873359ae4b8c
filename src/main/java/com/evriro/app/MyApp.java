package com.evriro.app;

import android.app.Application;

import com.evriro.app.di.component.AppComponent;
import com.evriro.app.di.component.DaggerAppComponent;
import com.evriro.app.di.module.AppModule;
import com.evriro.app.di.module.HttpModule;

import io.realm.Realm;

/**
 * The Application. It holds the app-wide Dagger component and the screen width that list items
 * size themselves from.
 */
public class MyApp extends Application {

    public static MyApp instance;

    private static AppComponent appComponent;

    /**
     * Screen width in pixels.
     */
    public static int width;

    /**
     * Height of a list picture whose size the server did not give: a square in a two-column grid.
     */
    public int defaultImgHeight;

    public static MyApp getInstance() {
        return instance;
    }

    public static AppComponent getAppComponent() {
        return appComponent;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        width = getResources().getDisplayMetrics().widthPixels;
        defaultImgHeight = width / 2;
        Realm.init(this);
        appComponent = DaggerAppComponent.builder()
                .appModule(new AppModule(this))
                .httpModule(new HttpModule())
                .build();
    }
}
