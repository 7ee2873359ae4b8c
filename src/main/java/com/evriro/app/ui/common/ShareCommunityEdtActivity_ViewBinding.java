/*
 * Wires ShareCommunityEdtActivity to its layout. The two-argument constructor looks up six fields
 * under the given root and throws if any view is missing or has the wrong type. It also installs
 * debounced click listeners on back, the community row and send, each passing the clicked view to
 * target.onClick. Only those three clickable views are kept here. unbind nulls the activity's six
 * fields, removes the listeners and may run only once.
 */
package com.evriro.app.ui.common;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evriro.app.R;

/**
 * Binds ShareCommunityEdtActivity's fields and routes the back button, the community row and send
 * to onClick; unbind undoes both.
 */
public class ShareCommunityEdtActivity_ViewBinding implements Unbinder {
    private ShareCommunityEdtActivity target;

    private View ivBackView;
    /**
     * Kept only so unbind can remove its listener; the activity's own tvCommunity field is cleared
     * separately.
     */
    private View tvCommunityView;
    private View sendView;

    /**
     * Views are looked up from the window's decor view, so the content view must already be set.
     */
    public ShareCommunityEdtActivity_ViewBinding(ShareCommunityEdtActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ShareCommunityEdtActivity_ViewBinding(final ShareCommunityEdtActivity target, View source) {
        this.target = target;

        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.tvDrawName = Utils.findRequiredViewAsType(source, R.id.tvDrawName, "field 'tvDrawName'", TextView.class);
        target.tvDrawTime = Utils.findRequiredViewAsType(source, R.id.tvDrawTime, "field 'tvDrawTime'", TextView.class);
        target.tvDrawUrl = Utils.findRequiredViewAsType(source, R.id.tvDrawUrl, "field 'tvDrawUrl'", TextView.class);
        // tvCommunity is both a bound field and a click target, so it is found once, cast for the
        // field and kept for the listener; the description string names both uses for the
        // missing-view error.
        view = Utils.findRequiredView(source, R.id.tvCommunity, "field 'tvCommunity' and method 'onClick'");
        target.tvCommunity = Utils.castView(view, R.id.tvCommunity, "field 'tvCommunity'", TextView.class);
        tvCommunityView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // edtContent only becomes a field and gets no listener; the activity reads its text in the
        // send branch.
        target.edtContent = Utils.findRequiredViewAsType(source, R.id.edtContent, "field 'edtContent'", EditText.class);
        view = Utils.findRequiredView(source, R.id.ivBack, "method 'onClick'");
        ivBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.send, "method 'onClick'");
        sendView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ShareCommunityEdtActivity target = this.target;
        // Clearing target first makes a repeated unbind throw instead of nulling fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.tvDrawName = null;
        target.tvDrawTime = null;
        target.tvDrawUrl = null;
        target.tvCommunity = null;
        target.edtContent = null;

        // Each listener is set to null before its view reference is dropped, so no click can reach
        // the activity after unbinding.
        ivBackView.setOnClickListener(null);
        ivBackView = null;
        tvCommunityView.setOnClickListener(null);
        tvCommunityView = null;
        sendView.setOnClickListener(null);
        sendView = null;
    }
}
