/*
 * Sets the target's recyclerView from the view with id recyclerView under source, and nulls it on
 * unbind. There is no constructor that searches the window, so the caller must pass the root to
 * search.
 */
package com.evriro.app.ui.draw;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evriro.app.R;

/**
 * Binds recyclerView. A missing view fails the bind, and a second unbind throws.
 */
public class LimitTimeDrawListFragment_ViewBinding implements Unbinder {
    private LimitTimeDrawListFragment target;

    /**
     * There are no click listeners here, so unbind has only this one field to clear.
     */
    public LimitTimeDrawListFragment_ViewBinding(LimitTimeDrawListFragment target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        LimitTimeDrawListFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
    }
}
