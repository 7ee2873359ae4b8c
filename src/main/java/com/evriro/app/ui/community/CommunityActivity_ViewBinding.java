/*
 * Wires CommunityActivity's layout views into its fields and routes clicks on seven of them to its
 * single onClick method, then undoes all of it in unbind. The one-argument constructor searches
 * the activity window's decor view, and the two-argument one accepts any root view. Every lookup
 * is required, so a missing id or a wrong widget type fails during construction rather than later
 * as a null field. Views that carry listeners are also kept in private fields, so unbind can
 * detach them after the activity's fields are nulled; unbind may run only once.
 */
package com.evriro.app.ui.community;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.evriro.app.R;
import com.evriro.app.widget.SwipeRefreshLayoutWithVP;
import com.zhy.view.flowlayout.TagFlowLayout;

public class CommunityActivity_ViewBinding implements Unbinder {
  private CommunityActivity target;

  /**
   * These seven fields hold the click-bound views (toolBack, toolMore, toolJoin, ivHead, tvJoin,
   * tvIntroduction and floatingButton, set in that order by the constructor) so unbind can clear
   * each listener.
   */
  private View view2131363035;

  private View view2131363037;

  private View view2131363036;

  private View view2131362378;

  private View view2131363156;

  private View view2131363154;

  private View view2131362173;

  public CommunityActivity_ViewBinding(CommunityActivity target) {
    // Searches the whole window hierarchy, so the layout must already be inflated into the window
    // when this runs, or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public CommunityActivity_ViewBinding(final CommunityActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException, naming the field in its message, when
    // the id is absent or the view is not of the given class.
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayoutWithVP.class);
    target.slidingTabLayout = Utils.findRequiredViewAsType(source, R.id.slidingTabLayout, "field 'slidingTabLayout'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'appBarLayout'", AppBarLayout.class);
    // A view that has both a field and a click handler is first found untyped, so the same View
    // can be cast for the field, kept for unbind and given a listener.
    view = Utils.findRequiredView(source, R.id.toolBack, "field 'toolBack' and method 'onClick'");
    target.toolBack = Utils.castView(view, R.id.toolBack, "field 'toolBack'", ImageView.class);
    view2131363035 = view;
    // The debouncing listener ignores a click that follows another too quickly, then forwards the
    // clicked view to onClick, which tells the buttons apart by their ids.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.toolTitle = Utils.findRequiredViewAsType(source, R.id.toolTitle, "field 'toolTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.toolMore, "field 'toolMore' and method 'onClick'");
    target.toolMore = Utils.castView(view, R.id.toolMore, "field 'toolMore'", ImageView.class);
    view2131363037 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.toolJoin, "field 'toolJoin' and method 'onClick'");
    target.toolJoin = Utils.castView(view, R.id.toolJoin, "field 'toolJoin'", TextView.class);
    view2131363036 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivHead, "field 'ivHead' and method 'onClick'");
    target.ivHead = Utils.castView(view, R.id.ivHead, "field 'ivHead'", ImageView.class);
    view2131362378 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvJoinNum = Utils.findRequiredViewAsType(source, R.id.tvJoinNum, "field 'tvJoinNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvJoin, "field 'tvJoin' and method 'onClick'");
    target.tvJoin = Utils.castView(view, R.id.tvJoin, "field 'tvJoin'", TextView.class);
    view2131363156 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tagFlowLayout = Utils.findRequiredViewAsType(source, R.id.tagFlow, "field 'tagFlowLayout'", TagFlowLayout.class);
    view = Utils.findRequiredView(source, R.id.tvIntroduction, "field 'tvIntroduction' and method 'onClick'");
    target.tvIntroduction = Utils.castView(view, R.id.tvIntroduction, "field 'tvIntroduction'", TextView.class);
    view2131363154 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.groupHot = Utils.findRequiredViewAsType(source, R.id.linHot, "field 'groupHot'", LinearLayout.class);
    target.tvHotNum = Utils.findRequiredViewAsType(source, R.id.tvHotNum, "field 'tvHotNum'", TextView.class);
    // floatingButton gets a listener but no activity field, so only the private reference keeps it
    // reachable for unbind.
    view = Utils.findRequiredView(source, R.id.floatingButton, "method 'onClick'");
    view2131362173 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CommunityActivity target = this.target;
    // target is cleared before anything else, so a second unbind throws instead of nulling the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeRefreshLayout = null;
    target.slidingTabLayout = null;
    target.viewPager = null;
    target.appBarLayout = null;
    target.toolBack = null;
    target.toolTitle = null;
    target.toolMore = null;
    target.toolJoin = null;
    target.ivHead = null;
    target.tvName = null;
    target.tvJoinNum = null;
    target.tvJoin = null;
    target.tagFlowLayout = null;
    target.tvIntroduction = null;
    target.groupHot = null;
    target.tvHotNum = null;

    // Listeners are detached through the private references because the activity's fields are
    // already null at this point, and the floating button never had one.
    view2131363035.setOnClickListener(null);
    view2131363035 = null;
    view2131363037.setOnClickListener(null);
    view2131363037 = null;
    view2131363036.setOnClickListener(null);
    view2131363036 = null;
    view2131362378.setOnClickListener(null);
    view2131362378 = null;
    view2131363156.setOnClickListener(null);
    view2131363156 = null;
    view2131363154.setOnClickListener(null);
    view2131363154 = null;
    view2131362173.setOnClickListener(null);
    view2131362173 = null;
  }
}
