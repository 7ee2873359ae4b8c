/*
 * Binds AtMeActivity's list and swipe-refresh fields to views found by id, and clears them again
 * in unbind. The one-argument constructor searches the window's decor view, while the two-argument
 * one searches any root view it is given.
 */
package com.evriro.app.ui.mine;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evriro.app.R;
import com.evriro.app.widget.SwipeRefreshLayoutWithVP;

public class AtMeActivity_ViewBinding implements Unbinder {
  private AtMeActivity target;

  @UiThread
  public AtMeActivity_ViewBinding(AtMeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AtMeActivity_ViewBinding(AtMeActivity target, View source) {
    this.target = target;

    // Fails with the quoted field description if the id is not found or the view has a different
    // type.
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipeRefreshLayout'", SwipeRefreshLayoutWithVP.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    AtMeActivity target = this.target;
    // A second unbind throws, because the first one already nulled the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeRefreshLayout = null;
    target.recyclerView = null;
  }
}
