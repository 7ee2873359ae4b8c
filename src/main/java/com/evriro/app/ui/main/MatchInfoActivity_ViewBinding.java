/*
 * Connects MatchInfoActivity's layout to its fields and click handler. The constructor finds the
 * app bar, the background image and the recycler view in the source view, assigns them straight to
 * the activity's package-visible fields, and wires tool_back to onClick through a debouncing
 * listener. The one-argument constructor uses the window's decor view as the root. unbind undoes
 * all of this once.
 */
package com.evriro.app.ui.main;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.evriro.app.R;

public class MatchInfoActivity_ViewBinding implements Unbinder {
  private MatchInfoActivity target;

  /**
   * Holds the back-button view so unbind can detach the listener it was given.
   */
  private View view2131363042;

  public MatchInfoActivity_ViewBinding(MatchInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MatchInfoActivity_ViewBinding(final MatchInfoActivity target, View source) {
    this.target = target;

    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'appBarLayout'", AppBarLayout.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.background, "field 'imageView'", ImageView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    View view;
    // A required lookup throws if the layout has no tool_back view, so a missing id fails at bind
    // time, not on first click.
    view = Utils.findRequiredView(source, R.id.tool_back, "method 'onClick'");
    view2131363042 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MatchInfoActivity target = this.target;
    // A null target marks the bindings as already cleared, so a second unbind throws instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.appBarLayout = null;
    target.imageView = null;
    target.recyclerView = null;

    // Removing the listener drops the anonymous listener's reference to the activity.
    view2131363042.setOnClickListener(null);
    view2131363042 = null;
  }
}
