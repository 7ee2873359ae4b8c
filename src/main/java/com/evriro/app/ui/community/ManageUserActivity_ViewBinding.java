/*
 * Binds ManageUserActivity's four view fields from a root view, using the window's decor view when
 * only the activity is given. No click listeners are attached here, because the activity sets the
 * ivBack listener itself in initEventAndData. unbind nulls the fields and can run only once; a
 * second call throws IllegalStateException.
 */
package com.evriro.app.ui.community;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evriro.app.R;

public class ManageUserActivity_ViewBinding implements Unbinder {
  private ManageUserActivity target;

  @UiThread
  public ManageUserActivity_ViewBinding(ManageUserActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ManageUserActivity_ViewBinding(ManageUserActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or of another type; the quoted text names the field
    // in that error.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SwipeRefreshLayout.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ManageUserActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so a repeated unbind fails at the check above.
    this.target = null;

    target.tvTitle = null;
    target.recyclerView = null;
    target.refreshLayout = null;
    target.ivBack = null;
  }
}
