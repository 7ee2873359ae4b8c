/*
 * A Butter Knife binding for TicketAssist. The constructor looks up each annotated view by id in
 * the source view and stores it on the activity. It also attaches a debounced click listener on
 * the help view that forwards to TicketAssist.onClick. unbind clears those fields and the
 * listener, and it can succeed only once.
 */
package com.evriro.app.ui.live.audience.assist;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evriro.app.R;
import com.evriro.app.widget.CircleImageView;

public class TicketAssist_ViewBinding implements Unbinder {
  private TicketAssist target;

  /**
   * Holds the help view so unbind can remove its listener after the activity's fields are cleared.
   */
  private View view7f0a01ba;

  public TicketAssist_ViewBinding(TicketAssist target) {
    // Uses the window's decor view as the lookup root, so the activity's layout must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public TicketAssist_ViewBinding(final TicketAssist target, View source) {
    this.target = target;

    View view;
    // findRequiredView and findRequiredViewAsType throw if the id is absent or the view has
    // another type, and the message names the field.
    target.toolBar = Utils.findRequiredView(source, R.id.include, "field 'toolBar'");
    target.ivBg = Utils.findRequiredViewAsType(source, R.id.ivBg, "field 'ivBg'", ImageView.class);
    target.ivPoster = Utils.findRequiredViewAsType(source, R.id.ivPoster, "field 'ivPoster'", ImageView.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.ivHead, "field 'ivHead'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvSign = Utils.findRequiredViewAsType(source, R.id.tvSign, "field 'tvSign'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
    target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tvTotalPrice, "field 'tvTotalPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.help, "method 'onClick'");
    view7f0a01ba = view;
    // Repeated taps in quick succession are dropped by the debouncing listener before they reach
    // onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TicketAssist target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolBar = null;
    target.ivBg = null;
    target.ivPoster = null;
    target.ivHead = null;
    target.tvName = null;
    target.tvSign = null;
    target.tvPrice = null;
    target.tvTotalPrice = null;

    view7f0a01ba.setOnClickListener(null);
    view7f0a01ba = null;
  }
}
