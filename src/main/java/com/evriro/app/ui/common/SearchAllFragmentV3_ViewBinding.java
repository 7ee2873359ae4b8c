/*
 * Binds the combined search fragment's views from a given root view into its fields and wires the
 * three header views to the fragment's onClick. Plain views are fetched with
 * findRequiredViewAsType. Each clickable header is found with findRequiredView, cast separately,
 * stored, and given a DebouncingOnClickListener that forwards the clicked view to onClick. unbind
 * nulls the fragment's fields, then detaches and drops the three stored listeners, and it can run
 * only once.
 */
package com.evriro.app.ui.common;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evriro.app.R;

public class SearchAllFragmentV3_ViewBinding implements Unbinder {
  private SearchAllFragmentV3 target;

  /**
   * The view is kept so unbind can remove the click listener from the same view later; the other
   * two click-view fields serve the same purpose.
   */
  private View userLinClickView;

  private View videoLinClickView;

  private View eventLinClickView;

  public SearchAllFragmentV3_ViewBinding(final SearchAllFragmentV3 target, View source) {
    this.target = target;

    target.recyclerUser = Utils.findRequiredViewAsType(source, R.id.recyclerUser, "field 'recyclerUser'", RecyclerView.class);
    View view;
    // The description names both the field and onClick, so the error for a missing view reports
    // that both bindings depend on it. castView then checks the class.
    view = Utils.findRequiredView(source, R.id.userLin, "field 'userLin' and method 'onClick'");
    target.userLin = Utils.castView(view, R.id.userLin, "field 'userLin'", LinearLayout.class);
    userLinClickView = view;
    // doClick forwards the tapped view to target.onClick, which picks the host tab by the view's
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.recyclerVideo = Utils.findRequiredViewAsType(source, R.id.recyclerVideo, "field 'recyclerVideo'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.videoLin, "field 'videoLin' and method 'onClick'");
    target.videoLin = Utils.castView(view, R.id.videoLin, "field 'videoLin'", LinearLayout.class);
    videoLinClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.recyclerEvent = Utils.findRequiredViewAsType(source, R.id.recyclerEvent, "field 'recyclerEvent'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.eventLin, "field 'eventLin' and method 'onClick'");
    target.eventLin = Utils.castView(view, R.id.eventLin, "field 'eventLin'", LinearLayout.class);
    eventLinClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.videoLine = Utils.findRequiredViewAsType(source, R.id.videoLine, "field 'videoLine'", TextView.class);
    target.eventLine = Utils.findRequiredViewAsType(source, R.id.eventLine, "field 'eventLine'", TextView.class);
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.contentView, "field 'nestedScrollView'", NestedScrollView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", LinearLayout.class);
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tips, "field 'tvTips'", TextView.class);
  }

  @Override
  public void unbind() {
    SearchAllFragmentV3 target = this.target;
    // A second call finds target already null and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerUser = null;
    target.userLin = null;
    target.recyclerVideo = null;
    target.videoLin = null;
    target.recyclerEvent = null;
    target.eventLin = null;
    target.videoLine = null;
    target.eventLine = null;
    target.nestedScrollView = null;
    target.emptyView = null;
    target.tvTips = null;

    // Each anonymous listener captured the fragment as target, so leaving the listeners attached
    // would keep the fragment reachable from its views.
    userLinClickView.setOnClickListener(null);
    userLinClickView = null;
    videoLinClickView.setOnClickListener(null);
    videoLinClickView = null;
    eventLinClickView.setOnClickListener(null);
    eventLinClickView = null;
  }
}
