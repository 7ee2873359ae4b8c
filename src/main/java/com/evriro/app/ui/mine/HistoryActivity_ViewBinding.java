/*
 * Connects a HistoryActivity's recyclerView and swipeRefreshLayout fields to the views with
 * matching ids, and clears them on unbind. Utils.findRequiredViewAsType rejects a missing id or a
 * view of the wrong type.
 */
package com.evriro.app.ui.mine;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evriro.app.R;

/**
 * Class: HistoryActivity_ViewBinding
 * Description: 历史记录
 */
public class HistoryActivity_ViewBinding implements Unbinder {
    private HistoryActivity target;

    public HistoryActivity_ViewBinding(HistoryActivity target) {
        // With a single argument, the window's decor view is the root searched for both ids.
        this(target, target.getWindow().getDecorView());
    }

    public HistoryActivity_ViewBinding(HistoryActivity target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    }

    @Override
    public void unbind() {
        HistoryActivity target = this.target;
        // A second unbind throws. The target is dropped before the fields are nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.swipeRefreshLayout = null;
    }
}
