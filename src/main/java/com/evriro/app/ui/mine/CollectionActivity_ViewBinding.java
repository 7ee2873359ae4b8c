/*
 * Connects a CollectionActivity's recyclerView and swipeRefreshLayout fields to the views with
 * matching ids, and clears them again on unbind. Each lookup goes through
 * Utils.findRequiredViewAsType, which rejects a missing id or a view of the wrong type.
 */
package com.evriro.app.ui.mine;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evriro.app.R;

/**
 * Class: CollectionActivity_ViewBinding
 * Description: 收藏
 */
public class CollectionActivity_ViewBinding implements Unbinder {
    private CollectionActivity target;

    public CollectionActivity_ViewBinding(CollectionActivity target) {
        // With a single argument, the window's decor view is the root searched for both ids.
        this(target, target.getWindow().getDecorView());
    }

    public CollectionActivity_ViewBinding(CollectionActivity target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    }

    @Override
    public void unbind() {
        CollectionActivity target = this.target;
        // A second unbind throws. The target reference is dropped before the fields are nulled, so
        // this binding no longer holds the activity.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.swipeRefreshLayout = null;
    }
}
