/*
 * Binds the camera preview, push button, focus indicator and start layout of LivePushActivity, and
 * sends clicks from the push, switch and beauty buttons to its onclick method. Either constructor
 * wires everything at once. unbind nulls the fields and listeners and throws if called a second
 * time.
 */
package com.evriro.app.ui.live.anchor;

import android.opengl.GLSurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evriro.app.R;

public class LivePushActivity_ViewBinding implements Unbinder {
    private LivePushActivity target;

    private View pushButtonView;
    private View switchButtonView;
    private View beautyButtonView;

    /**
     * For an activity the search root is its window's decor view, which holds the whole content
     * hierarchy, so the layout must already be set.
     */
    public LivePushActivity_ViewBinding(LivePushActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public LivePushActivity_ViewBinding(LivePushActivity target, View source) {
        this.target = target;

        // A missing GLView id or a view that is not a GLSurfaceView throws with this field
        // description, so a wrong layout fails at bind time rather than later.
        target.m_GLView = Utils.findRequiredViewAsType(source, R.id.GLView, "field 'm_GLView'", GLSurfaceView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.pushButton, "field 'pushButton' and method 'onclick'");
        target.pushButton = Utils.castView(view, R.id.pushButton, "field 'pushButton'", TextView.class);
        pushButtonView = view;
        // Debounced: a repeated tap that arrives before the previous click is handled is dropped.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclick(p0);
            }
        });
        target.mImageAutoFocusRect = Utils.findRequiredViewAsType(source, R.id.imageAutoFocusRect, "field 'mImageAutoFocusRect'", ImageView.class);
        target.mStartLayout = Utils.findRequiredViewAsType(source, R.id.startLayout, "field 'mStartLayout'", LinearLayout.class);
        // switchButton and beautyButton have no field on the activity; only their views are kept
        // so unbind can remove their listeners.
        view = Utils.findRequiredView(source, R.id.switchButton, "method 'onclick'");
        switchButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.beautyButton, "method 'onclick'");
        beautyButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        LivePushActivity target = this.target;
        // A second call lands here because this.target is nulled on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.m_GLView = null;
        target.pushButton = null;
        target.mImageAutoFocusRect = null;
        target.mStartLayout = null;

        // The listeners capture the activity, so clearing them lets it be collected even if the
        // views outlive it.
        pushButtonView.setOnClickListener(null);
        pushButtonView = null;
        switchButtonView.setOnClickListener(null);
        switchButtonView = null;
        beautyButtonView.setOnClickListener(null);
        beautyButtonView = null;
    }
}
