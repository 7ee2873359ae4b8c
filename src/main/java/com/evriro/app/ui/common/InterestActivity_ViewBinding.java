/*
 * Butter Knife binding for InterestActivity. It looks up the grid and the commit button, and
 * routes taps on commit and skip to the activity's onClick through debouncing listeners. unbind
 * clears those fields and listeners and may run only once.
 */
package com.evriro.app.ui.common;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evriro.app.R;

public class InterestActivity_ViewBinding implements Unbinder {
  private InterestActivity target;

  private View commitView;

  private View skipView;

  public InterestActivity_ViewBinding(InterestActivity target) {
    // With no root given, views are searched from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public InterestActivity_ViewBinding(final InterestActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // The commit view serves both as the tvCommit field and as a click target, so it is found once
    // and then cast.
    view = Utils.findRequiredView(source, R.id.commit, "field 'tvCommit' and method 'onClick'");
    target.tvCommit = Utils.castView(view, R.id.commit, "field 'tvCommit'", TextView.class);
    commitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.skip, "method 'onClick'");
    skipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    InterestActivity target = this.target;
    // A second unbind throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.tvCommit = null;

    // Detaching the listeners drops their references to the activity.
    commitView.setOnClickListener(null);
    commitView = null;
    skipView.setOnClickListener(null);
    skipView = null;
  }
}
