/*
 * A Butter Knife binding for TicketsActivity. The constructor finds the toolbar, tab layout, pager
 * and both images and stores them on the activity. It then attaches debounced click listeners on
 * the back and rule views that forward to TicketsActivity.onClick. Those two views are kept in
 * fields so unbind can remove their listeners; unbind nulls every bound field and throws
 * IllegalStateException on a second call.
 */
package com.evriro.app.ui.live.audience.assist;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.luck.picture.lib.R;

public class TicketsActivity_ViewBinding implements Unbinder {
  private TicketsActivity target;

  /**
   * Holds the back view so unbind can clear its listener.
   */
  private View view7f0a0068;

  /**
   * Holds the rule view so unbind can clear its listener.
   */
  private View view7f0a03a7;

  public TicketsActivity_ViewBinding(TicketsActivity target) {
    // Looks views up from the decor view, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public TicketsActivity_ViewBinding(final TicketsActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.slidingTabLayout = Utils.findRequiredViewAsType(source, com.evriro.app.R.id.slidingTabLayout, "field 'slidingTabLayout'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, com.evriro.app.R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.ivBg = Utils.findRequiredViewAsType(source, com.evriro.app.R.id.ivBg, "field 'ivBg'", ImageView.class);
    target.ivPoster = Utils.findRequiredViewAsType(source, com.evriro.app.R.id.ivPoster, "field 'ivPoster'", ImageView.class);
    // Both click listeners forward to the same onClick, which chooses the action by view id.
    view = Utils.findRequiredView(source, androidx.camera.view.R.id.back, "method 'onClick'");
    view7f0a0068 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, com.evriro.app.R.id.rule, "method 'onClick'");
    view7f0a03a7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TicketsActivity target = this.target;
    // Fails when bindings were already cleared, so unbind can succeed only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.slidingTabLayout = null;
    target.viewPager = null;
    target.ivBg = null;
    target.ivPoster = null;

    view7f0a0068.setOnClickListener(null);
    view7f0a0068 = null;
    view7f0a03a7.setOnClickListener(null);
    view7f0a03a7 = null;
  }
}
