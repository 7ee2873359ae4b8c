/*
 * Looks up sixteen views of EventDetails by id and stores them in its package-visible fields, then
 * unbind nulls the same sixteen fields so the activity no longer keeps the views. Each field
 * assigned in the constructor has a matching null assignment in unbind, so adding a bound view
 * needs a line in both places. The order of the lookups does not matter, because each one is
 * independent.
 */
package com.evriro.app.ui.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.evriro.app.R;
import com.evriro.app.widget.SwipeRefreshLayoutWithVP;

public class EventDetails_ViewBinding implements Unbinder {
  private EventDetails target;

  public EventDetails_ViewBinding(EventDetails target) {
    // The one-argument form searches from the window's decor view, which holds the content only
    // after it has been set.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * findRequiredViewAsType fails when an id is missing from the layout or the view has another
   * type; the quoted string names the field in that error.
   */
  public EventDetails_ViewBinding(EventDetails target, View source) {
    this.target = target;

    target.tvTime = Utils.findRequiredViewAsType(source, R.id.time, "field 'tvTime'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.desc, "field 'tvDesc'", TextView.class);
    target.tvReward = Utils.findRequiredViewAsType(source, R.id.reward, "field 'tvReward'", TextView.class);
    target.ivSwitch = Utils.findRequiredViewAsType(source, R.id.iv_switch, "field 'ivSwitch'", ImageView.class);
    target.tvJoin = Utils.findRequiredViewAsType(source, R.id.join, "field 'tvJoin'", TextView.class);
    target.tvTag = Utils.findRequiredViewAsType(source, R.id.tag0, "field 'tvTag'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.img, "field 'imageView'", ImageView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipeRefreshLayout'", SwipeRefreshLayoutWithVP.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appbar_layout, "field 'appBarLayout'", AppBarLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.barLeft = Utils.findRequiredViewAsType(source, R.id.img_left, "field 'barLeft'", ImageView.class);
    target.barRight = Utils.findRequiredViewAsType(source, R.id.img_right, "field 'barRight'", ImageView.class);
    target.joinLin = Utils.findRequiredViewAsType(source, R.id.joinLin, "field 'joinLin'", LinearLayout.class);
    target.tvJump = Utils.findRequiredViewAsType(source, R.id.tvJump, "field 'tvJump'", TextView.class);
    target.tvJoin1 = Utils.findRequiredViewAsType(source, R.id.tvJoin1, "field 'tvJoin1'", TextView.class);
  }

  @Override
  public void unbind() {
    EventDetails target = this.target;
    // target also marks whether binding is active: the first unbind nulls it, so calling unbind
    // twice throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every view reference so that an unbound activity does not keep its view tree alive.
    target.tvTime = null;
    target.tvDesc = null;
    target.tvReward = null;
    target.ivSwitch = null;
    target.tvJoin = null;
    target.tvTag = null;
    target.recyclerView = null;
    target.imageView = null;
    target.swipeRefreshLayout = null;
    target.appBarLayout = null;
    target.title = null;
    target.barLeft = null;
    target.barRight = null;
    target.joinLin = null;
    target.tvJump = null;
    target.tvJoin1 = null;
  }
}
