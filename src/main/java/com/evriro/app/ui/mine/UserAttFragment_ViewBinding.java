/*
 * Binds the recycler view and swipe-refresh layout of UserAttFragment's view into its fields, and
 * clears them in unbind(), which throws if called a second time. The lookup fails at once if
 * either id is missing from the inflated layout.
 */
package com.evriro.app.ui.mine;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evriro.app.R;
import com.evriro.app.widget.SwipeRefreshLayoutWithVP;

public class UserAttFragment_ViewBinding implements Unbinder {
  private UserAttFragment target;

  public UserAttFragment_ViewBinding(UserAttFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipeRefreshLayout'", SwipeRefreshLayoutWithVP.class);
  }

  @Override
  public void unbind() {
    UserAttFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.swipeRefreshLayout = null;
  }
}
