/*
 * Binds the refresh layout and recycler view of a HomeTabFrg layout to its fields, and nulls them
 * on unbind. Both lookups are required, so a layout lacking either id fails here rather than later
 * in initEventAndData.
 */
package com.evriro.app.ui.home;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evriro.app.R;

public class HomeTabFrg_ViewBinding implements Unbinder {
    private HomeTabFrg target;

    public HomeTabFrg_ViewBinding(HomeTabFrg target, View source) {
        this.target = target;

        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SwipeRefreshLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        // The local copy lets the fields be cleared after the binding drops its reference.
        HomeTabFrg target = this.target;
        // A second unbind throws, because the first one already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.refreshLayout = null;
        target.recyclerView = null;
    }
}
