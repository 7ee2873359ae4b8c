/*
 * Connects MyCommunityActivity to its layout. The constructor looks up the title text, the
 * swipe-refresh container and the list by id and stores them in the activity's fields. It also
 * sends debounced clicks on toolLeftTv to the activity's no-argument onClick. unbind undoes all of
 * this once, so it must run after binding and only one time.
 */
package com.evriro.app.ui.community;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evriro.app.R;

public class MyCommunityActivity_ViewBinding implements Unbinder {
    private MyCommunityActivity target;

    private View view2131363035;

    public MyCommunityActivity_ViewBinding(MyCommunityActivity target) {
        // With no source view given, lookups run against the window's decor view, so the
        // activity's content must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public MyCommunityActivity_ViewBinding(final MyCommunityActivity target, View source) {
        this.target = target;

        View view;
        target.toolTitle = Utils.findRequiredViewAsType(source, R.id.toolTitle, "field 'toolTitle'", TextView.class);
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.toolLeftTv, "method 'onClick'");
        // Kept only so unbind can detach this listener, since the view has no field on the
        // activity.
        view2131363035 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
    }

    @Override
    public void unbind() {
        MyCommunityActivity target = this.target;
        // A second unbind finds target already cleared and throws instead of touching the
        // activity.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolTitle = null;
        target.swipeRefreshLayout = null;
        target.recyclerView = null;

        view2131363035.setOnClickListener(null);
        view2131363035 = null;
    }
}
