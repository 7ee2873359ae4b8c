package com.evriro.app.di.module;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import com.evriro.app.di.scope.FragmentScope;

import dagger.Module;
import dagger.Provides;

/**
 * Gives a FragmentComponent the activity that hosts the fragment it was built for.
 */
@Module
public class FragmentModule {
    private final Fragment fragment;

    public FragmentModule(Fragment fragment) {
        this.fragment = fragment;
    }

    @Provides
    @FragmentScope
    Activity provideActivity() {
        return fragment.getActivity();
    }
}
