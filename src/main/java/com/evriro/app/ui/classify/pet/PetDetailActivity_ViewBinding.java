/*
 * Connects PetDetailActivity to its layout: the constructor looks up each view in the given root,
 * assigns it to the activity's field and attaches click listeners that forward to onClick, and
 * unbind reverses all of it. The four views that get a listener are kept in fields so unbind can
 * detach them. Binding must happen before any bound field is used, and unbind may run only once.
 */
package com.evriro.app.ui.classify.pet;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ctetin.expandabletextviewlibrary.ExpandableTextView;
import com.google.android.material.appbar.AppBarLayout;
import com.evriro.app.R;
import com.evriro.app.widget.CircleImageView;
import com.evriro.app.widget.NoticeView;

public class PetDetailActivity_ViewBinding implements Unbinder {
  private PetDetailActivity target;

  private View view2131363035;

  private View view2131362378;

  private View view2131362173;

  private View view2131362576;

  public PetDetailActivity_ViewBinding(PetDetailActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public PetDetailActivity_ViewBinding(final PetDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not in the layout; the description string names the
    // field and method in that error.
    view = Utils.findRequiredView(source, R.id.tool_back, "field 'toolBack' and method 'onClick'");
    target.toolBack = Utils.castView(view, R.id.tool_back, "field 'toolBack'", ImageView.class);
    view2131363035 = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap runs onClick only
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.toolTitle = Utils.findRequiredViewAsType(source, R.id.tool_title, "field 'toolTitle'", TextView.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appbar_layout, "field 'appBarLayout'", AppBarLayout.class);
    view = Utils.findRequiredView(source, R.id.ivHead, "field 'ivHead' and method 'onClick'");
    target.ivHead = Utils.castView(view, R.id.ivHead, "field 'ivHead'", CircleImageView.class);
    view2131362378 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvFanNum = Utils.findRequiredViewAsType(source, R.id.tvFansNum, "field 'tvFanNum'", TextView.class);
    target.tvSchool = Utils.findRequiredViewAsType(source, R.id.tvSchool, "field 'tvSchool'", TextView.class);
    view = Utils.findRequiredView(source, R.id.noticeView, "field 'noticeView' and method 'onClick'");
    target.noticeView = Utils.castView(view, R.id.noticeView, "field 'noticeView'", NoticeView.class);
    view2131362576 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tvInfo, "field 'tvInfo'", ExpandableTextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    // floatingButton has no field on the activity; only its click is bound.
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
    PetDetailActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolBack = null;
    target.toolTitle = null;
    target.appBarLayout = null;
    target.ivHead = null;
    target.tvName = null;
    target.tvFanNum = null;
    target.tvSchool = null;
    target.noticeView = null;
    target.tvInfo = null;
    target.recyclerView = null;
    target.swipeRefreshLayout = null;

    // Detaching the listeners drops their references to the activity, so these views no longer
    // keep it reachable.
    view2131363035.setOnClickListener(null);
    view2131363035 = null;
    view2131362378.setOnClickListener(null);
    view2131362378 = null;
    view2131362576.setOnClickListener(null);
    view2131362576 = null;
    view2131362173.setOnClickListener(null);
    view2131362173 = null;
  }
}
