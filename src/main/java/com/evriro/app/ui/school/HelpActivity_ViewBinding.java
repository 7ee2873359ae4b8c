/*
 * Binds HelpActivity's views and clicks in the ButterKnife style. The constructor looks up five
 * fields by id, and each required lookup throws if its view is missing from the layout. It also
 * attaches debouncing listeners to three views, all of which forward to target.onClick. unbind
 * clears the fields and detaches the listeners, and it may be called only once.
 */
package com.evriro.app.ui.school;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evriro.app.R;

public class HelpActivity_ViewBinding implements Unbinder {
  private HelpActivity target;

  private View toolRightTvView;

  private View toolBackView;

  private View floatingButtonView;

  public HelpActivity_ViewBinding(HelpActivity target) {
    // Uses the window's decor view as the root for every lookup below.
    this(target, target.getWindow().getDecorView());
  }

  public HelpActivity_ViewBinding(final HelpActivity target, View source) {
    this.target = target;

    View view;
    target.toolTitle = Utils.findRequiredViewAsType(source, R.id.toolTitle, "field 'toolTitle'", TextView.class);
    // toolRightTv is both a bound field and a click source, so it is found once, cast for the
    // field, and kept for unbind.
    view = Utils.findRequiredView(source, R.id.toolRightTv, "field 'toolRightTv' and method 'onClick'");
    target.toolRightTv = Utils.castView(view, R.id.toolRightTv, "field 'toolRightTv'", TextView.class);
    toolRightTvView = view;
    // The debouncing listener drops rapid repeat clicks before they reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.toolRightIv = Utils.findRequiredViewAsType(source, R.id.toolRightIv, "field 'toolRightIv'", ImageView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // toolBack and floatingButton are click sources only; they are stored so unbind can detach
    // their listeners.
    view = Utils.findRequiredView(source, R.id.toolBack, "method 'onClick'");
    toolBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.floatingButton, "method 'onClick'");
    floatingButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HelpActivity target = this.target;
    // A second unbind throws, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolTitle = null;
    target.toolRightTv = null;
    target.toolRightIv = null;
    target.swipeRefreshLayout = null;
    target.recyclerView = null;

    // Removing the listeners stops these views from holding on to the activity through
    // target.onClick.
    toolRightTvView.setOnClickListener(null);
    toolRightTvView = null;
    toolBackView.setOnClickListener(null);
    toolBackView = null;
    floatingButtonView.setOnClickListener(null);
    floatingButtonView = null;
  }
}
