/*
 * Binds CommunityClassifyActivity's toolbar views and both RecyclerViews to its fields, and sends
 * clicks on the right toolbar text and the back button to onClick; unbind reverses all of it.
 * Every lookup is required, so a missing id or a mismatched type throws during construction. Views
 * with listeners are kept privately so their listeners can be detached after the activity's fields
 * are nulled.
 */
package com.evriro.app.ui.community;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evriro.app.R;

public class CommunityClassifyActivity_ViewBinding implements Unbinder {
  private CommunityClassifyActivity target;

  private View view2131363040;

  private View view2131363035;

  public CommunityClassifyActivity_ViewBinding(CommunityClassifyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CommunityClassifyActivity_ViewBinding(final CommunityClassifyActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.toolTitle, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.toolRightTv, "field 'tvToolRight' and method 'onClick'");
    target.tvToolRight = Utils.castView(view, R.id.toolRightTv, "field 'tvToolRight'", TextView.class);
    view2131363040 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.toolRightIv = Utils.findRequiredViewAsType(source, R.id.toolRightIv, "field 'toolRightIv'", ImageView.class);
    target.zoneRecyclerView = Utils.findRequiredViewAsType(source, R.id.rvZone, "field 'zoneRecyclerView'", RecyclerView.class);
    target.subZoneRecyclerView = Utils.findRequiredViewAsType(source, R.id.rvSubZone, "field 'subZoneRecyclerView'", RecyclerView.class);
    // toolBack has no field in the activity, so this private reference is the only way unbind can
    // reach it.
    view = Utils.findRequiredView(source, R.id.toolBack, "method 'onClick'");
    view2131363035 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CommunityClassifyActivity target = this.target;
    // target is cleared first, so calling unbind a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvToolRight = null;
    target.toolRightIv = null;
    target.zoneRecyclerView = null;
    target.subZoneRecyclerView = null;

    view2131363040.setOnClickListener(null);
    view2131363040 = null;
    view2131363035.setOnClickListener(null);
    view2131363035 = null;
  }
}
