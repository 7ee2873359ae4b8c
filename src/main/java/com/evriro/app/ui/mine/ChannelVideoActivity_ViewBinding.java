/*
 * Binds ChannelVideoActivity's list and swipe-refresh views by id into its package-private fields.
 * The lookup searches the window's decor view or a given root. unbind clears both fields and
 * detaches the target, and a second unbind throws.
 */
package com.evriro.app.ui.mine;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evriro.app.R;

public class ChannelVideoActivity_ViewBinding implements Unbinder {
  private ChannelVideoActivity target;

  public ChannelVideoActivity_ViewBinding(ChannelVideoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChannelVideoActivity_ViewBinding(ChannelVideoActivity target, View source) {
    this.target = target;

    // Fails if R.id.recyclerView is missing from the layout or is not a RecyclerView, and the
    // quoted field name appears in that error.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    ChannelVideoActivity target = this.target;
    // Guards against unbinding twice, since target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.swipeRefreshLayout = null;
  }
}
