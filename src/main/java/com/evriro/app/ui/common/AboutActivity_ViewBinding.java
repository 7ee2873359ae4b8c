/*
 * Binds AboutActivity's single text view from the id textView9 and clears it in unbind; the
 * one-argument constructor searches the window's decor view.
 */
package com.evriro.app.ui.common;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evriro.app.R;

public class AboutActivity_ViewBinding implements Unbinder {
    private AboutActivity target;

    public AboutActivity_ViewBinding(AboutActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Throws if textView9 is absent from source or is not a TextView.
     */
    public AboutActivity_ViewBinding(AboutActivity target, View source) {
        this.target = target;

        target.textView = Utils.findRequiredViewAsType(source, R.id.textView9, "field 'textView'", TextView.class);
    }

    /**
     * A second unbind throws IllegalStateException because the first one set target to null.
     */
    @Override
    public void unbind() {
        AboutActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.textView = null;
    }
}
