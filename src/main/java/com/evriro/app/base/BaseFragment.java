package com.evriro.app.base;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evriro.app.MyApp;
import com.evriro.app.di.component.DaggerFragmentComponent;
import com.evriro.app.di.component.FragmentComponent;
import com.evriro.app.di.module.FragmentModule;
import com.evriro.app.utils.ToastUtil;

import javax.inject.Inject;

/**
 * Base of every fragment with a presenter. onViewCreated injects (initInject) and attaches this
 * fragment to mPresenter before SimpleFragment binds the views and, unless lazy, runs
 * initEventAndData; so the presenter is there for initEventAndData and for every
 * onSupportVisible. onDestroyView detaches it, which disposes the presenter's running work.
 */
public abstract class BaseFragment<T extends BasePresenter> extends SimpleFragment implements BaseView {

    @Inject
    protected T mPresenter;

    protected FragmentComponent getFragmentComponent() {
        return DaggerFragmentComponent.builder()
                .appComponent(MyApp.getAppComponent())
                .fragmentModule(new FragmentModule(this))
                .build();
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        initInject();
        if (mPresenter != null) {
            mPresenter.attachView(this);
        }
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        super.onDestroyView();
    }

    @Override
    public void showMsg(String msg) {
        ToastUtil.shortShow(msg);
    }

    /**
     * Takes the focus from editText and hides the soft keyboard shown for it.
     */
    protected void closeKeyBoard(EditText editText) {
        editText.clearFocus();
        InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }

    protected abstract void initInject();
}
