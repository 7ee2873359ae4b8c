/*
 * Stores PushActivity's preview surface, found by id in a source view, in m_GLView, and clears
 * that field again on unbind.
 */
package com.evriro.app.base;

import android.opengl.GLSurfaceView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evriro.app.R;

/**
 * Binds PushActivity's preview view; subclass bindings extend this one and call its unbind last.
 */
public class PushActivity_ViewBinding implements Unbinder {
    private PushActivity target;

    public PushActivity_ViewBinding(PushActivity target) {
        // Without a given view, it searches the window's decor view, so the layout must already be
        // set.
        this(target, target.getWindow().getDecorView());
    }

    public PushActivity_ViewBinding(PushActivity target, View source) {
        this.target = target;

        // Throws if the view tree has no view with this id or that view is not a GLSurfaceView.
        target.m_GLView = Utils.findRequiredViewAsType(source, R.id.GLView, "field 'm_GLView'", GLSurfaceView.class);
    }

    @Override
    public void unbind() {
        PushActivity target = this.target;
        // A second unbind throws instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.m_GLView = null;
    }
}
