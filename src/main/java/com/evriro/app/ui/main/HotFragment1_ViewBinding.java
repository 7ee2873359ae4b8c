/*
 * Binds HotFragment1's list and refresh views by id. Unbinding clears both fields and the stored
 * target, and a second unbind throws instead of clearing again.
 */
package com.evriro.app.ui.main;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evriro.app.R;
import com.evriro.app.widget.SwipeRefreshLayoutWithVP;

public class HotFragment1_ViewBinding implements Unbinder {
  private HotFragment1 target;

  public HotFragment1_ViewBinding(HotFragment1 target, View source) {
    this.target = target;

    // Throws if either id is missing from the source view or has a different view type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipeRefreshLayout'", SwipeRefreshLayoutWithVP.class);
  }

  @Override
  public void unbind() {
    HotFragment1 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a repeated unbind reaches the exception above.
    this.target = null;

    target.recyclerView = null;
    target.swipeRefreshLayout = null;
  }
}
