package com.evriro.app.base;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.evriro.app.MyApp;
import com.evriro.app.di.component.DaggerFragmentComponent;
import com.evriro.app.di.component.FragmentComponent;
import com.evriro.app.di.module.FragmentModule;
import com.evriro.app.utils.ToastUtil;

import java.util.List;

import javax.inject.Inject;

import me.yokeyword.fragmentation.SupportHelper;

/**
 * Base of every dialog fragment with a presenter. onViewCreated injects (initInject) and attaches
 * this dialog to mPresenter before SimpleDialogFragment binds the views and runs
 * initEventAndData; onDestroyView detaches it, which disposes the presenter's running work.
 */
public abstract class BaseDialogFragment<T extends BasePresenter> extends SimpleDialogFragment implements BaseView {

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
     * The most recently added fragment of exactly this class in the manager this dialog is in, or
     * null.
     */
    public <F extends Fragment> F findFragment(Class<F> fragmentClass) {
        List<Fragment> fragments = getParentFragmentManager().getFragments();
        for (int i = fragments.size() - 1; i >= 0; i--) {
            Fragment fragment = fragments.get(i);
            if (fragment.getClass() == fragmentClass) {
                return fragmentClass.cast(fragment);
            }
        }
        return null;
    }

    protected void showSoftInput(View view) {
        SupportHelper.showSoftInput(view);
    }

    /**
     * Takes the focus from editText and hides the soft keyboard shown for it.
     */
    protected void closeKeyBoard(EditText editText) {
        editText.clearFocus();
        InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }

    /**
     * Hides the soft keyboard shown for this dialog's window.
     */
    protected void closeKeyboard() {
        InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(getView().getWindowToken(), 0);
    }

    protected abstract void initInject();
}
