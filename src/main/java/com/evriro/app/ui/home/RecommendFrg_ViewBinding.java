/*
 * Binds RecommendFrg's recycler view and its SwipeRefreshLayoutWithVP refresh layout by id, and
 * clears them on unbind. Both lookups are required, and the refresh view must have that exact type
 * for the lookup to succeed.
 */
package com.evriro.app.ui.home;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evriro.app.R;
import com.evriro.app.widget.SwipeRefreshLayoutWithVP;

public class RecommendFrg_ViewBinding implements Unbinder {
    private RecommendFrg target;

    public RecommendFrg_ViewBinding(RecommendFrg target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipeRefreshLayout'", SwipeRefreshLayoutWithVP.class);
    }

    @Override
    public void unbind() {
        RecommendFrg target = this.target;
        // A second unbind throws, because the first one already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.swipeRefreshLayout = null;
    }
}
