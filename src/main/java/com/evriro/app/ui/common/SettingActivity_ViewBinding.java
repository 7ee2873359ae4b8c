/*
 * Wires SettingActivity to its layout. The two-argument constructor finds tvTitle and the seven
 * clickable views under the given root, and throws at once if any is missing. It gives each
 * clickable view a debouncing listener that passes the clicked view to target.onClick, which then
 * switches on the view's id. The clickable views are kept in fields only so that unbind can remove
 * those listeners later; unbind may run only once.
 */
package com.evriro.app.ui.common;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evriro.app.R;

/**
 * Binds SettingActivity's title and routes the back button and the six rows to onClick; unbind
 * undoes both.
 */
public class SettingActivity_ViewBinding implements Unbinder {
    private SettingActivity target;

    /**
     * The activity has no fields for these views; this binding keeps them only to detach their
     * listeners in unbind.
     */
    private View ivBackView;
    private View aboutView;
    private View suggestView;
    private View logOffView;
    private View qrCodeView;
    private View marketView;
    private View logOutView;

    /**
     * Views are looked up from the window's decor view, so the content view must already be set.
     */
    public SettingActivity_ViewBinding(SettingActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public SettingActivity_ViewBinding(final SettingActivity target, View source) {
        this.target = target;

        // One local is reused for every lookup; the fields keep whatever unbind needs afterwards.
        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ivBack, "method 'onClick'");
        ivBackView = view;
        // The debouncing listener ignores further clicks until the main thread has handled the
        // first, so a fast double tap on a row runs onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.about, "method 'onClick'");
        aboutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.suggest, "method 'onClick'");
        suggestView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.logOff, "method 'onClick'");
        logOffView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.qrCode, "method 'onClick'");
        qrCodeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.market, "method 'onClick'");
        marketView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.logOut, "method 'onClick'");
        logOutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        SettingActivity target = this.target;
        // Target is nulled on the first call, so a second unbind throws instead of touching views
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;

        // Listeners are removed before the references are dropped, so a late click cannot reach
        // onClick on an unbound activity.
        ivBackView.setOnClickListener(null);
        ivBackView = null;
        aboutView.setOnClickListener(null);
        aboutView = null;
        suggestView.setOnClickListener(null);
        suggestView = null;
        logOffView.setOnClickListener(null);
        logOffView = null;
        qrCodeView.setOnClickListener(null);
        qrCodeView = null;
        marketView.setOnClickListener(null);
        marketView = null;
        logOutView.setOnClickListener(null);
        logOutView = null;
    }
}
