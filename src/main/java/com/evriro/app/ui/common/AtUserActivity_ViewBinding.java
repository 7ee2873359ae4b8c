/*
 * Binds AtUserActivity's recycler view and search edit text by id and nulls them in unbind. The
 * one-argument constructor searches the window's decor view, and a missing id or a view of the
 * wrong type throws at bind time.
 */
package com.evriro.app.ui.common;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evriro.app.R;

public class AtUserActivity_ViewBinding implements Unbinder {
    private AtUserActivity target;

    public AtUserActivity_ViewBinding(AtUserActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public AtUserActivity_ViewBinding(AtUserActivity target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.editText = Utils.findRequiredViewAsType(source, R.id.editText, "field 'editText'", EditText.class);
    }

    /**
     * A second call throws because the first one sets target to null.
     */
    @Override
    public void unbind() {
        AtUserActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.editText = null;
    }
}
