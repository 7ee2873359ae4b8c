/*
 * Binds Ad's image view and countdown text view by id and clears both in unbind. The one-argument
 * constructor searches the window's decor view, and a missing or mistyped view throws at bind
 * time.
 */
package com.evriro.app.ui.common;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evriro.app.R;

public class Ad_ViewBinding implements Unbinder {
    private Ad target;

    public Ad_ViewBinding(Ad target) {
        this(target, target.getWindow().getDecorView());
    }

    public Ad_ViewBinding(Ad target, View source) {
        this.target = target;

        target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
        target.textView = Utils.findRequiredViewAsType(source, R.id.textView, "field 'textView'", TextView.class);
    }

    /**
     * Calling unbind twice throws because target is nulled on the first call.
     */
    @Override
    public void unbind() {
        Ad target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imageView = null;
        target.textView = null;
    }
}
