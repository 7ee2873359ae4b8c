/*
 * Wires an ExchangeCenterActivity's view fields and click handling to views found under a root
 * view, and undoes that wiring in unbind. The constructor looks up each required view by id
 * through ButterKnife's Utils. It keeps the two clickable views, toolBack and toolRightTv, so that
 * unbind can detach their listeners. Both clicks go to the activity's onClick(View). unbind may be
 * called only once after construction.
 */
package com.evriro.app.ui.exchange;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evriro.app.R;

public class ExchangeCenterActivity_ViewBinding implements Unbinder {
  private ExchangeCenterActivity target;

  /**
   * Holds the back button so unbind can remove the listener set on it.
   */
  private View view2131363035;

  /**
   * Holds the right-hand text button for the same reason.
   */
  private View view2131363040;

  public ExchangeCenterActivity_ViewBinding(ExchangeCenterActivity target) {
    // Uses the window's decor view as the root, so each id is searched for in the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public ExchangeCenterActivity_ViewBinding(final ExchangeCenterActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.toolBack, "field 'toolBack' and method 'onClick'");
    target.toolBack = Utils.castView(view, R.id.toolBack, "field 'toolBack'", ImageView.class);
    view2131363035 = view;
    // Passing the clicked view lets the single onClick in the activity tell back taps from
    // right-text taps by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.toolTitle = Utils.findRequiredViewAsType(source, R.id.toolTitle, "field 'toolTitle'", TextView.class);
    target.toolRightIv = Utils.findRequiredViewAsType(source, R.id.toolRightIv, "field 'toolRightIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.toolRightTv, "field 'toolRightTv' and method 'onClick'");
    target.toolRightTv = Utils.castView(view, R.id.toolRightTv, "field 'toolRightTv'", TextView.class);
    view2131363040 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ExchangeCenterActivity target = this.target;
    // A second call throws, because the first call sets target to null below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolBack = null;
    target.toolTitle = null;
    target.toolRightIv = null;
    target.toolRightTv = null;
    target.swipeRefreshLayout = null;
    target.recyclerView = null;

    // The listener is cleared before the reference is dropped, so the view stops holding an
    // anonymous listener that captures the activity.
    view2131363035.setOnClickListener(null);
    view2131363035 = null;
    view2131363040.setOnClickListener(null);
    view2131363040 = null;
  }
}
