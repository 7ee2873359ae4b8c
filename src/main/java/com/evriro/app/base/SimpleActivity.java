package com.evriro.app.base;

import android.app.Activity;
import android.os.Bundle;

import androidx.annotation.Nullable;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.gyf.barlibrary.ImmersionBar;

import me.yokeyword.fragmentation.SupportActivity;

/**
 * Base of every screen without a presenter. onCreate runs, in this order:
 * beforeSetContentView(), setContentView(getLayout()), ButterKnife binding, the default status bar
 * (only while initImmersionBar is still true), onViewCreated(), initEventAndData().
 */
public abstract class SimpleActivity extends SupportActivity {

    protected Activity mContext;

    protected ImmersionBar mImmersionBar;

    /**
     * Screens that set up the status bar themselves clear this in beforeSetContentView.
     */
    protected boolean initImmersionBar = true;

    private Unbinder mUnBinder;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        beforeSetContentView();
        setContentView(getLayout());
        mUnBinder = ButterKnife.bind(this);
        if (initImmersionBar) {
            // Content below a status bar with dark icons, resized for the soft keyboard.
            mImmersionBar = ImmersionBar.with(this);
            mImmersionBar.fitsSystemWindows(true)
                    .keyboardEnable(true)
                    .statusBarDarkFont(true, 0.2f)
                    .init();
        }
        onViewCreated();
        initEventAndData();
    }

    /**
     * Runs once the views are bound, before initEventAndData.
     */
    protected void onViewCreated() {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mUnBinder.unbind();
        if (mImmersionBar != null) {
            mImmersionBar.destroy();
        }
    }

    /**
     * Runs before the layout is set; for work on the intent and for turning off initImmersionBar.
     */
    protected abstract void beforeSetContentView();

    protected abstract int getLayout();

    protected abstract void initEventAndData();
}
