package com.evriro.app.di.module;

import android.app.Activity;

import com.evriro.app.di.scope.ActivityScope;

import dagger.Module;
import dagger.Provides;

/**
 * Gives an ActivityComponent the activity it was built for.
 */
@Module
public class ActivityModule {
    private final Activity mActivity;

    public ActivityModule(Activity activity) {
        this.mActivity = activity;
    }

    @Provides
    @ActivityScope
    Activity provideActivity() {
        return mActivity;
    }
}
