/*
 * ButterKnife binding for XianChangFragment: it finds the title, refresh layout and recycler view
 * under a root view and assigns them to the activity's fields. It also attaches a click listener
 * to one more view that calls the activity's onClick. unbind clears those fields, detaches that
 * listener, and throws IllegalStateException on a second call because target is already null.
 * findRequiredView and findRequiredViewAsType throw if a view is missing or of another type, so
 * every bound view must exist in the layout.
 */
package com.evriro.app.ui.classify.music;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evriro.app.R;
import com.evriro.app.widget.SwipeRefreshLayoutWithVP;

public class XianChangFragment_ViewBinding implements Unbinder {
  private XianChangFragment target;

  /**
   * Holds the clicked view so unbind can remove its listener.
   */
  private View view7f0a04db;

  public XianChangFragment_ViewBinding(XianChangFragment target) {
    // Without a given root, the window's decor view is used, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public XianChangFragment_ViewBinding(final XianChangFragment target, View source) {
    this.target = target;

    View view;
    target.toolTitle = Utils.findRequiredViewAsType(source, R.id.tool_title, "field 'toolTitle'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'refreshLayout'", SwipeRefreshLayoutWithVP.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, 2131363035, "method 'onClick'");
    view7f0a04db = view;
    // DebouncingOnClickListener drops clicks that follow another too closely, so rapid taps call
    // onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    XianChangFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolTitle = null;
    target.refreshLayout = null;
    target.recyclerView = null;

    // Clears the listener, which holds the target, so the cleared activity is no longer referenced
    // from the view.
    view7f0a04db.setOnClickListener(null);
    view7f0a04db = null;
  }
}
