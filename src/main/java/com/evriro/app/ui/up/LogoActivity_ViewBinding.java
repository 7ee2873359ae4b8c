/*
 * Attaches a debounced click listener to LogoActivity's close and upVideo views, both calling its
 * onClick, and keeps those views so unbind can strip the listeners.
 */
package com.evriro.app.ui.up;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evriro.app.R;

/**
 * Routes LogoActivity's close and upload buttons to onClick; unbind detaches them.
 */
public class LogoActivity_ViewBinding implements Unbinder {
    private LogoActivity target;

    /**
     * Held only so unbind can reach the two views again.
     */
    private View closeView;
    private View upVideoView;

    /**
     * Views are looked up from the window's decor view, so the content view must already be set.
     */
    public LogoActivity_ViewBinding(LogoActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public LogoActivity_ViewBinding(final LogoActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.close, "method 'onClick'");
        closeView = view;
        // ButterKnife's debouncer lets one click through and ignores further ones until the main
        // thread's next pass, so a double tap runs onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.upVideo, "method 'onClick'");
        upVideoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // After the first unbind target is null, so a second call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        closeView.setOnClickListener(null);
        closeView = null;
        upVideoView.setOnClickListener(null);
        upVideoView = null;
    }
}
