/*
 * Binds DrawDetailFragment's view fields from its inflated layout and sends clicks on the share
 * view to the fragment's onClick. There is only the two-argument constructor, so the caller
 * supplies the root view. The share view is wired for clicks but is not stored in any fragment
 * field. unbind clears the fields and the listener, and can be called only once.
 */
package com.evriro.app.ui.draw;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evriro.app.R;

import me.khrystal.library.FlipCountDownView;

public class DrawDetailFragment_ViewBinding implements Unbinder {
  private DrawDetailFragment target;

  /**
   * Kept only so that unbind can detach the share listener, since no fragment field refers to that
   * view.
   */
  private View view7f09006d;

  public DrawDetailFragment_ViewBinding(final DrawDetailFragment target, View source) {
    this.target = target;

    View view;
    target.tvOpen = Utils.findRequiredViewAsType(source, R.id.tvOpen, "field 'tvOpen'", TextView.class);
    target.tvCountDown = Utils.findRequiredViewAsType(source, R.id.tvCountDown, "field 'tvCountDown'", TextView.class);
    target.flipCountDownView = Utils.findRequiredViewAsType(source, R.id.flipCountDown, "field 'flipCountDownView'", FlipCountDownView.class);
    target.ivPrize = Utils.findRequiredViewAsType(source, R.id.img, "field 'ivPrize'", ImageView.class);
    target.ivRule = Utils.findRequiredViewAsType(source, R.id.rule, "field 'ivRule'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'tvTitle'", TextView.class);
    target.tvDrawPrice = Utils.findRequiredViewAsType(source, R.id.drawPrice, "field 'tvDrawPrice'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.price, "field 'tvPrice'", TextView.class);
    target.ticketLin = Utils.findRequiredViewAsType(source, R.id.ticketLin, "field 'ticketLin'", LinearLayout.class);
    // The description mentions only the method because no field receives this view; a missing
    // share view throws here.
    view = Utils.findRequiredView(source, R.id.share, "method 'onClick'");
    view7f09006d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DrawDetailFragment target = this.target;
    // Throwing on a second call stops unbind from touching a fragment that was already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvOpen = null;
    target.tvCountDown = null;
    target.flipCountDownView = null;
    target.ivPrize = null;
    target.ivRule = null;
    target.tvTitle = null;
    target.tvDrawPrice = null;
    target.tvPrice = null;
    target.ticketLin = null;

    // Detaching the listener drops the view's hold on the anonymous listener, which keeps a
    // reference to the fragment.
    view7f09006d.setOnClickListener(null);
    view7f09006d = null;
  }
}
