/*
 * ButterKnife binding for BillboardActivity: the constructors find each annotated view by ID under
 * a root view and store it in the activity's fields, and unbind sets them back to null. The
 * one-argument constructor uses the window's decor view as the root, so it must run after the
 * content view is set.
 */
package com.evriro.app.ui.classify;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evriro.app.R;
import com.evriro.app.widget.SwipeRefreshLayoutWithVP;

public class BillboardActivity_ViewBinding implements Unbinder {
  private BillboardActivity target;

  public BillboardActivity_ViewBinding(BillboardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BillboardActivity_ViewBinding(BillboardActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails, quoting the field name, when the ID is missing or the view has
    // another type, so a broken layout shows up at bind time.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", RelativeLayout.class);
    target.ivBack = Utils.findRequiredViewAsType(source, androidx.camera.view.R.id.back, "field 'ivBack'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipeRefreshLayout'", SwipeRefreshLayoutWithVP.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    BillboardActivity target = this.target;
    // A second unbind throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.ivBack = null;
    target.title = null;
    target.swipeRefreshLayout = null;
    target.recyclerView = null;
  }
}
