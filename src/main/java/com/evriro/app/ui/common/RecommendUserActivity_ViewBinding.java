/*
 * ButterKnife binding for RecommendUserActivity. It finds the recycler view and wires the close
 * and commit views to the activity's onClick. Each goes through a DebouncingOnClickListener, which
 * drops rapid repeat taps. The two views are kept in fields only so unbind can detach their
 * listeners.
 */
package com.evriro.app.ui.common;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evriro.app.R;

public class RecommendUserActivity_ViewBinding implements Unbinder {
  private RecommendUserActivity target;

  /**
   * The close view found at construction.
   */
  private View view7f0900dd;

  /**
   * The commit view found at construction.
   */
  private View view7f0900eb;

  public RecommendUserActivity_ViewBinding(RecommendUserActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RecommendUserActivity_ViewBinding(RecommendUserActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.close, "method 'onClick'");
    view7f0900dd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.commit, "method 'onClick'");
    view7f0900eb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RecommendUserActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;

    // Listeners are removed before the references are dropped, so later taps no longer reach the
    // unbound activity.
    view7f0900dd.setOnClickListener(null);
    view7f0900dd = null;
    view7f0900eb.setOnClickListener(null);
    view7f0900eb = null;
  }
}
