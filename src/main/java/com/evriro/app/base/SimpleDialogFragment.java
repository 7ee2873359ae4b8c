/*
 * Runs a dialog's setup in lifecycle order. onAttach keeps mContext for subclasses, and
 * onDestroyView releases the view binding so that bound fields stop pointing at a view that is
 * gone.
 */
package com.evriro.app.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base of every dialog fragment without a presenter: the dialog's content is inflated from
 * getLayout(), bound in onViewCreated, and initEventAndData runs right after.
 */
public abstract class SimpleDialogFragment extends DialogFragment {

    protected Context mContext;

    private Unbinder mUnBinder;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Set before any view exists, so initEventAndData and everything after it can use
        // mContext.
        mContext = context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the view itself, and the
        // container only supplies layout params.
        return inflater.inflate(getLayout(), container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding happens before initEventAndData so the bound fields are ready. Overrides must
        // call super to get both steps.
        mUnBinder = ButterKnife.bind(this, view);
        initEventAndData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs on every view teardown, and a view made again later is bound anew in onViewCreated.
        mUnBinder.unbind();
    }

    protected abstract int getLayout();

    protected abstract void initEventAndData();
}
