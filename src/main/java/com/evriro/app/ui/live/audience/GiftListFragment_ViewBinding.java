/*
 * Links GiftListFragment's five view fields and its recharge button to an inflated layout, and
 * undoes this in unbind. Each lookup fails if the id is missing or the view has the wrong type.
 * The recharge view is kept in a field so that unbind can detach its click listener.
 */
package com.evriro.app.ui.live.audience;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evriro.app.R;
import com.evriro.app.widget.LiveSendView;
import com.evriro.app.widget.gridpager.GridViewPager;

public class GiftListFragment_ViewBinding implements Unbinder {
  private GiftListFragment target;

  private View rechargeView;

  public GiftListFragment_ViewBinding(final GiftListFragment target, View source) {
    this.target = target;

    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.lin, "field 'linearLayout'", LinearLayout.class);
    target.pointLin = Utils.findRequiredViewAsType(source, R.id.guide_ll_point, "field 'pointLin'", LinearLayout.class);
    target.gridViewPager = Utils.findRequiredViewAsType(source, R.id.gridViewPager, "field 'gridViewPager'", GridViewPager.class);
    target.liveSendView = Utils.findRequiredViewAsType(source, R.id.liveSendView, "field 'liveSendView'", LiveSendView.class);
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tvBalance, "field 'tvBalance'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.recharge, "method 'onClick'");
    rechargeView = view;
    // DebouncingOnClickListener filters out rapid repeat clicks before it forwards a click to the
    // fragment's onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    GiftListFragment target = this.target;
    // Bindings can be cleared only once; a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linearLayout = null;
    target.pointLin = null;
    target.gridViewPager = null;
    target.liveSendView = null;
    target.tvBalance = null;

    // Removing the listener stops the recharge view from keeping a reference to the fragment after
    // unbinding.
    rechargeView.setOnClickListener(null);
    rechargeView = null;
  }
}
