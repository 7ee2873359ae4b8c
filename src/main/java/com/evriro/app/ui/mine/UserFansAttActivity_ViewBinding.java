/*
 * Binds the RecyclerView and swipe-refresh layout of the fan/follow screen to their fields by view
 * id, and clears them again on unbind. Binding fails at once if either view is missing or has the
 * wrong type.
 */
package com.evriro.app.ui.mine;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evriro.app.R;
import com.evriro.app.widget.SwipeRefreshLayoutWithVP;

public class UserFansAttActivity_ViewBinding implements Unbinder {
  private UserFansAttActivity target;

  public UserFansAttActivity_ViewBinding(UserFansAttActivity target) {
    // With no explicit root, views are looked up from the window's decor view, so the content view
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public UserFansAttActivity_ViewBinding(UserFansAttActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv, "field 'recyclerView'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipeRefreshLayout'", SwipeRefreshLayoutWithVP.class);
  }

  @Override
  public void unbind() {
    UserFansAttActivity target = this.target;
    // Unbinding twice throws instead of passing silently, because the target is cleared on the
    // first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.swipeRefreshLayout = null;
  }
}
