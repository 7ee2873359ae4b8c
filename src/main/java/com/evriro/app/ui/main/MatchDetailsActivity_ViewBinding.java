/*
 * Links MatchDetailsActivity's list, refresh layout, sort label and join button to their layout
 * ids, and sends clicks on the join and sort-switch views to the activity's onClick. Those click
 * views are kept in fields so unbind can detach their listeners.
 */
package com.evriro.app.ui.main;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evriro.app.R;
import com.evriro.app.widget.SwipeRefreshLayoutWithVP;

public class MatchDetailsActivity_ViewBinding implements Unbinder {
  private MatchDetailsActivity target;

  /**
   * Hold the two views that got click listeners, for removal in unbind.
   */
  private View view7f0a0283;

  private View view7f0a027f;

  public MatchDetailsActivity_ViewBinding(MatchDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MatchDetailsActivity_ViewBinding(final MatchDetailsActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipeRefreshLayout'", SwipeRefreshLayoutWithVP.class);
    target.tag = Utils.findRequiredViewAsType(source, R.id.tag0, "field 'tag'", TextView.class);
    // The join view is both a bound field and a click source, so it is found once and then cast to
    // TextView.
    view = Utils.findRequiredView(source, R.id.join, "field 'join' and method 'onClick'");
    target.join = Utils.castView(view, R.id.join, "field 'join'", TextView.class);
    view7f0a0283 = view;
    // The debouncing listener ignores a repeated tap that arrives before the first is handled;
    // both clicks go to one onClick, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_switch, "method 'onClick'");
    view7f0a027f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MatchDetailsActivity target = this.target;
    // The target is nulled on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.swipeRefreshLayout = null;
    target.tag = null;
    target.join = null;

    // Listeners are detached before the views are released so the views no longer reference the
    // activity.
    view7f0a0283.setOnClickListener(null);
    view7f0a0283 = null;
    view7f0a027f.setOnClickListener(null);
    view7f0a027f = null;
  }
}
