// Stand-in for the 2.x API of the ImmersionBar library (com.gyf.barlibrary, not served): a thin
// shim that hands every call on to the served 3.x com.gyf.immersionbar.ImmersionBar.
package com.gyf.barlibrary;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

public class ImmersionBar {
    private final com.gyf.immersionbar.ImmersionBar mBar;
    /**
     * What the bar was made for, kept so destroy() can release the matching 3.x bar.
     */
    private final Activity mActivity;
    private final Dialog mDialog;
    private final Fragment mFragment;

    private ImmersionBar(com.gyf.immersionbar.ImmersionBar bar, Activity activity, Dialog dialog, Fragment fragment) {
        this.mBar = bar;
        this.mActivity = activity;
        this.mDialog = dialog;
        this.mFragment = fragment;
    }

    public static ImmersionBar with(Activity activity) {
        return new ImmersionBar(com.gyf.immersionbar.ImmersionBar.with(activity), activity, null, null);
    }

    public static ImmersionBar with(Activity activity, Dialog dialog) {
        return new ImmersionBar(com.gyf.immersionbar.ImmersionBar.with(activity, dialog), activity, dialog, null);
    }

    public static ImmersionBar with(Fragment fragment) {
        return new ImmersionBar(com.gyf.immersionbar.ImmersionBar.with(fragment), null, null, fragment);
    }

    public static ImmersionBar with(DialogFragment dialogFragment) {
        return new ImmersionBar(com.gyf.immersionbar.ImmersionBar.with(dialogFragment), null, null, dialogFragment);
    }

    public ImmersionBar transparentStatusBar() {
        mBar.transparentStatusBar();
        return this;
    }

    public ImmersionBar transparentBar() {
        mBar.transparentBar();
        return this;
    }

    public ImmersionBar hideBar(BarHide barHide) {
        mBar.hideBar(barHide.toServed());
        return this;
    }

    public ImmersionBar titleBar(View view) {
        mBar.titleBar(view);
        return this;
    }

    public ImmersionBar titleBar(View view, boolean statusBarColorTransformEnable) {
        mBar.titleBar(view, statusBarColorTransformEnable);
        return this;
    }

    public ImmersionBar titleBar(int viewId) {
        mBar.titleBar(viewId);
        return this;
    }

    public ImmersionBar keyboardEnable(boolean enable) {
        mBar.keyboardEnable(enable);
        return this;
    }

    public ImmersionBar reset() {
        mBar.reset();
        return this;
    }

    public ImmersionBar statusBarDarkFont(boolean isDarkFont) {
        mBar.statusBarDarkFont(isDarkFont);
        return this;
    }

    public ImmersionBar statusBarDarkFont(boolean isDarkFont, float statusAlpha) {
        mBar.statusBarDarkFont(isDarkFont, statusAlpha);
        return this;
    }

    public ImmersionBar fitsSystemWindows(boolean fits) {
        mBar.fitsSystemWindows(fits);
        return this;
    }

    /**
     * statusBarColor is a color resource id.
     */
    public ImmersionBar statusBarColor(int statusBarColor) {
        mBar.statusBarColor(statusBarColor);
        return this;
    }

    public ImmersionBar setOnKeyboardListener(final OnKeyboardListener onKeyboardListener) {
        mBar.setOnKeyboardListener(new com.gyf.immersionbar.OnKeyboardListener() {
            @Override
            public void onKeyboardChange(boolean isPopup, int keyboardHeight) {
                onKeyboardListener.onKeyboardChange(isPopup, keyboardHeight);
            }
        });
        return this;
    }

    public void init() {
        mBar.init();
    }

    /**
     * Releases a bar made for a dialog or a fragment. A bar made for an activity alone is released
     * by 3.x itself when the activity is destroyed, so there is nothing to hand on then.
     */
    public void destroy() {
        if (mDialog != null) {
            com.gyf.immersionbar.ImmersionBar.destroy(mActivity, mDialog);
        } else if (mFragment != null) {
            com.gyf.immersionbar.ImmersionBar.destroy(mFragment);
        }
    }

    public static void setTitleBar(Activity activity, View... view) {
        com.gyf.immersionbar.ImmersionBar.setTitleBar(activity, view);
    }

    public static int getStatusBarHeight(Activity activity) {
        return com.gyf.immersionbar.ImmersionBar.getStatusBarHeight(activity);
    }
}
