/*
 * Links MatchActivity's list, title and match-info views to their layout ids and sends clicks on
 * the info, back and share views to the activity's single onClick. The click views are kept in
 * fields so unbind can detach their listeners before dropping every reference.
 */
package com.evriro.app.ui.main;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evriro.app.R;

public class MatchActivity_ViewBinding implements Unbinder {
  private MatchActivity target;

  /**
   * Each of these holds a view that got a click listener, so unbind can remove it; they stay set
   * until unbind.
   */
  private View view7f0a02ec;

  private View view7f0a01fb;

  private View view7f0a01fc;

  public MatchActivity_ViewBinding(MatchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MatchActivity_ViewBinding(final MatchActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleTv'", TextView.class);
    // The match-info view is both a bound field and a click source, so it is found once and then
    // cast to TextView.
    view = Utils.findRequiredView(source, R.id.matchInfo, "field 'infoTv' and method 'onClick'");
    target.infoTv = Utils.castView(view, R.id.matchInfo, "field 'infoTv'", TextView.class);
    view7f0a02ec = view;
    // The debouncing listener ignores a repeated tap that arrives before the first one is handled;
    // all three clicks go to the same onClick, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_left, "method 'onClick'");
    view7f0a01fb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_right, "method 'onClick'");
    view7f0a01fc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MatchActivity target = this.target;
    // The target is nulled on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.titleTv = null;
    target.infoTv = null;

    // Listeners are detached before the views are released so the views no longer reference the
    // activity.
    view7f0a02ec.setOnClickListener(null);
    view7f0a02ec = null;
    view7f0a01fb.setOnClickListener(null);
    view7f0a01fb = null;
    view7f0a01fc.setOnClickListener(null);
    view7f0a01fc = null;
  }
}
