package com.evriro.app.base;

import android.content.Context;
import android.content.Intent;
import android.view.inputmethod.InputMethodManager;

import com.evriro.app.MyApp;
import com.evriro.app.di.component.ActivityComponent;
import com.evriro.app.di.component.DaggerActivityComponent;
import com.evriro.app.di.module.ActivityModule;
import com.evriro.app.ui.main.MainActivity;
import com.evriro.app.utils.ToastUtil;

import javax.inject.Inject;

/**
 * Base of every screen with a presenter. On top of SimpleActivity's order, onViewCreated() injects
 * (initInject) and attaches this screen to mPresenter, so both are ready when initEventAndData
 * runs; onDestroy detaches it, which disposes the presenter's running work.
 */
public abstract class BaseActivity<T extends BasePresenter> extends SimpleActivity implements BaseView {

    @Inject
    protected T mPresenter;

    /**
     * Set by screens opened from an outside link: back then opens MainActivity first, so leaving
     * the screen does not leave the app.
     */
    protected boolean backFlag;

    protected ActivityComponent getActivityComponent() {
        return DaggerActivityComponent.builder()
                .appComponent(MyApp.getAppComponent())
                .activityModule(new ActivityModule(this))
                .build();
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void onViewCreated() {
        super.onViewCreated();
        initInject();
        // A screen whose inject method sets no presenter has none to attach.
        if (mPresenter != null) {
            mPresenter.attachView(this);
        }
    }

    @Override
    protected void onDestroy() {
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressedSupport() {
        // MainActivity also sets the flag for its own links; it must not reopen itself.
        if (backFlag && !(this instanceof MainActivity)) {
            startActivity(new Intent(this, MainActivity.class));
        }
        super.onBackPressedSupport();
    }

    @Override
    public void showMsg(String msg) {
        ToastUtil.shortShow(msg);
    }

    /**
     * Hides the soft keyboard shown for this screen's window.
     */
    protected void closeKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
    }

    protected abstract void initInject();
}
