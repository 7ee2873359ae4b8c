/*
 * Ties MineFragment to its layout: sixteen views are looked up and assigned to the fragment's
 * fields, and seven views get a debounced listener forwarding to the fragment's onClick(View).
 * Each clickable view is held here so unbind can later remove its listener; unbind then nulls the
 * fields and drops the held views, and a second call throws.
 */
package com.evriro.app.ui.mine;

import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;
import com.flyco.tablayout.SlidingTabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.evriro.app.R;
import com.evriro.app.widget.CircleImageView;

public class MineFragment_ViewBinding implements Unbinder {
  private MineFragment target;

  /**
   * One entry per click target, in the order the constructor wires them; unbind clears each.
   */
  private View view2131363618;
  private View view2131363619;
  private View view2131363736;
  private View view2131363613;
  private View view2131363614;
  private View view2131363737;
  private View view2131361946;

  /**
   * Lookups throw on a missing id or wrong type, so a failure partway leaves earlier fields and
   * listeners in place.
   */
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'appBarLayout'", AppBarLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // The layout must hold these exact widget classes under tab_layout and viewPager, or the typed
    // lookup throws.
    target.slidingTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'slidingTabLayout'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.imgBg = Utils.findRequiredViewAsType(source, R.id.info_bg, "field 'imgBg'", ImageView.class);
    target.userHead = Utils.findRequiredViewAsType(source, R.id.user_head, "field 'userHead'", CircleImageView.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'userName'", TextView.class);
    target.userTagLin = Utils.findRequiredViewAsType(source, R.id.user_tag_lin, "field 'userTagLin'", LinearLayout.class);
    target.attNum = Utils.findRequiredViewAsType(source, R.id.attNum, "field 'attNum'", TextView.class);
    target.fansNum = Utils.findRequiredViewAsType(source, R.id.fansNum, "field 'fansNum'", TextView.class);
    target.likeNum = Utils.findRequiredViewAsType(source, R.id.likeNum, "field 'likeNum'", TextView.class);
    target.userSign = Utils.findRequiredViewAsType(source, R.id.user_sign, "field 'userSign'", TextView.class);
    target.authIcon = Utils.findRequiredViewAsType(source, R.id.authIcon, "field 'authIcon'", ImageView.class);
    target.authDesc = Utils.findRequiredViewAsType(source, R.id.authDesc, "field 'authDesc'", TextView.class);
    target.userHeadBG = Utils.findRequiredViewAsType(source, R.id.user_head_bg, "field 'userHeadBG'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btnAtt, "method 'onClick'");
    view2131363618 = view;
    // ButterKnife's debouncer ignores further debounced clicks until the main thread's next pass,
    // so a double tap runs onClick once; the listener captures target.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnFans, "method 'onClick'");
    view2131363619 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting, "method 'onClick'");
    view2131363736 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // attNum, like fansNum below, is both a field above and a click target, so the same view is
    // found twice.
    view = Utils.findRequiredView(source, R.id.attNum, "method 'onClick'");
    view2131363613 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fansNum, "method 'onClick'");
    view2131363614 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // user_info is only a click target; no field of the fragment holds it.
    view = Utils.findRequiredView(source, R.id.user_info, "method 'onClick'");
    view2131363737 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131361946, "method 'onClick'");
    view2131361946 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clears the sixteen fields, then detaches and drops each held view, so the views no longer
   * reference target through their listeners.
   */
  @Override
  public void unbind() {
    MineFragment target = this.target;
    // this.target is nulled next, so a second call lands here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.appBarLayout = null;
    target.toolbar = null;
    target.slidingTabLayout = null;
    target.viewPager = null;
    target.imgBg = null;
    target.userHead = null;
    target.userName = null;
    target.userTagLin = null;
    target.attNum = null;
    target.fansNum = null;
    target.likeNum = null;
    target.userSign = null;
    target.authIcon = null;
    target.authDesc = null;
    target.userHeadBG = null;

    // Detaching the listener removes the view's link to the captured target before the field
    // itself is dropped.
    view2131363618.setOnClickListener(null);
    view2131363618 = null;
    view2131363619.setOnClickListener(null);
    view2131363619 = null;
    view2131363736.setOnClickListener(null);
    view2131363736 = null;
    view2131363613.setOnClickListener(null);
    view2131363613 = null;
    view2131363614.setOnClickListener(null);
    view2131363614 = null;
    view2131363737.setOnClickListener(null);
    view2131363737 = null;
    view2131361946.setOnClickListener(null);
    view2131361946 = null;
  }
}
