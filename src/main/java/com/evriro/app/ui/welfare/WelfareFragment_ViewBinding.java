/*
 * Binds the fragment's six annotated views with ButterKnife. The constructor looks up each id in
 * the given root view and casts it, and unbind clears the same fields.
 */
package com.evriro.app.ui.welfare;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evriro.app.R;

public class WelfareFragment_ViewBinding implements Unbinder {
  private WelfareFragment target;

  public WelfareFragment_ViewBinding(WelfareFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, when an id is missing from the layout or
    // has another type, so the layout must contain all six views.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
    target.toolTitle = Utils.findRequiredViewAsType(source, R.id.toolTitle, "field 'toolTitle'", TextView.class);
    target.toolRightTv = Utils.findRequiredViewAsType(source, R.id.toolRightTv, "field 'toolRightTv'", TextView.class);
    target.toolRightIv = Utils.findRequiredViewAsType(source, R.id.toolRightIv, "field 'toolRightIv'", ImageView.class);
  }

  @Override
  public void unbind() {
    WelfareFragment target = this.target;
    // Clearing target first makes a second unbind throw instead of clearing again. The header
    // views set in initHeader are not touched here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.swipeRefreshLayout = null;
    target.ivBack = null;
    target.toolTitle = null;
    target.toolRightTv = null;
    target.toolRightIv = null;
  }
}
