/*
 * Connects a UserCenter's view fields and its click handling to a view tree, and later disconnects
 * them. The constructor looks up fourteen views by id into the target's fields. It then finds six
 * views, keeps each in one of this object's own fields, and gives each a debouncing listener that
 * forwards the tap to the target's single onClick. unbind may run once after construction: it
 * nulls the target's fields, then removes and drops each stored listener.
 */
package com.evriro.app.ui.common;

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
import com.evriro.app.R;
import com.evriro.app.widget.CircleImageView;

public class UserCenter_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null here is how a second unbind is detected.
   */
  private UserCenter target;

  /**
   * The click views are kept here because unbind needs them to remove the listeners. back, btnAtt
   * and btnFans have no field on the target, and the target's own fields are nulled before the
   * listeners are cleared.
   */
  private View view2131363268;
  private View view2131363617;
  private View view2131363613;
  private View view2131363614;
  private View view2131363618;
  private View view2131363619;

  /**
   * No constructor takes only the target, so the caller passes the root to search. An id that is
   * missing under source, or found with another type, ends the bind with an exception whose
   * message holds the quoted description.
   */
  public UserCenter_ViewBinding(final UserCenter target, View source) {
    this.target = target;

    View view;
    target.userHeadBG = Utils.findRequiredViewAsType(source, R.id.user_head_bg, "field 'userHeadBG'", ImageView.class);
    target.userHead = Utils.findRequiredViewAsType(source, R.id.user_head, "field 'userHead'", CircleImageView.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'userName'", TextView.class);
    target.authIcon = Utils.findRequiredViewAsType(source, R.id.authIcon, "field 'authIcon'", ImageView.class);
    target.authDesc = Utils.findRequiredViewAsType(source, R.id.authDesc, "field 'authDesc'", TextView.class);
    target.userSign = Utils.findRequiredViewAsType(source, R.id.user_sign, "field 'userSign'", TextView.class);
    // attNum, fansNum and tvNotice are bound here as fields and looked up again below as click
    // targets; the same id yields the same view both times.
    target.attNum = Utils.findRequiredViewAsType(source, R.id.attNum, "field 'attNum'", TextView.class);
    target.fansNum = Utils.findRequiredViewAsType(source, R.id.fansNum, "field 'fansNum'", TextView.class);
    target.likeNum = Utils.findRequiredViewAsType(source, R.id.likeNum, "field 'likeNum'", TextView.class);
    target.userTagLin = Utils.findRequiredViewAsType(source, R.id.user_tag_lin, "field 'userTagLin'", LinearLayout.class);
    target.tvNotice = Utils.findRequiredViewAsType(source, R.id.tvNotice, "field 'tvNotice'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.slidingTabLayout = Utils.findRequiredViewAsType(source, R.id.tab, "field 'slidingTabLayout'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    // Every listener captures the constructor's final target, not this.target, so it would keep
    // calling the target after unbind if it were not removed. All six lead to the same onClick,
    // which has to tell them apart by the id of p0.
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    view2131363268 = view;
    // DebouncingOnClickListener drops a tap that arrives before the last accepted tap's re-enable
    // post has run on the main thread. That gate is shared by all such listeners, so a quick tap
    // on another of these views is dropped as well.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvNotice, "method 'onClick'");
    view2131363617 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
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
    view = Utils.findRequiredView(source, R.id.btnAtt, "method 'onClick'");
    view2131363618 = view;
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
  }

  @Override
  public void unbind() {
    UserCenter target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the target no longer references these views; any later use of these fields on the
    // target sees null.
    target.userHeadBG = null;
    target.userHead = null;
    target.userName = null;
    target.authIcon = null;
    target.authDesc = null;
    target.userSign = null;
    target.attNum = null;
    target.fansNum = null;
    target.likeNum = null;
    target.userTagLin = null;
    target.tvNotice = null;
    target.toolbar = null;
    target.slidingTabLayout = null;
    target.viewPager = null;

    // Each listener is removed through its stored view so that no forwarder can still reach the
    // unbound target; the stored view is then dropped as well.
    view2131363268.setOnClickListener(null);
    view2131363268 = null;
    view2131363617.setOnClickListener(null);
    view2131363617 = null;
    view2131363613.setOnClickListener(null);
    view2131363613 = null;
    view2131363614.setOnClickListener(null);
    view2131363614 = null;
    view2131363618.setOnClickListener(null);
    view2131363618 = null;
    view2131363619.setOnClickListener(null);
    view2131363619 = null;
  }
}
