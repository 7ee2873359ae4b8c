/*
 * Connects a BuyTicketsFragment to its inflated layout. The constructor finds each required view
 * by id, stores it in the fragment's field, and attaches click listeners that send the four
 * clickable views to onClick. It keeps its own references to those clickable views so unbind can
 * detach their listeners later. unbind clears every field once and throws if called a second time.
 */
package com.evriro.app.ui.live.audience.assist;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evriro.app.R;

public class BuyTicketsFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which also uses a null here as the sign that bindings were already
   * cleared.
   */
  private BuyTicketsFragment target;

  private View getRedPackageView;

  private View tvZFBView;

  private View tvWXView;

  private View tvPayView;

  /**
   * Each required lookup fails with an exception naming the field if the id is missing or the view
   * has the wrong type.
   */
  public BuyTicketsFragment_ViewBinding(final BuyTicketsFragment target, View source) {
    this.target = target;

    View view;
    target.ivTicket = Utils.findRequiredViewAsType(source, R.id.ivTicket, "field 'ivTicket'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    target.tvDiscountPrice = Utils.findRequiredViewAsType(source, R.id.tvDiscountPrice, "field 'tvDiscountPrice'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
    // This view is both the tvGetRedPacket field and a click source, so it is looked up once and
    // then cast.
    view = Utils.findRequiredView(source, R.id.getRedPackage, "field 'tvGetRedPacket' and method 'onClick'");
    target.tvGetRedPacket = Utils.castView(view, R.id.getRedPackage, "field 'tvGetRedPacket'", TextView.class);
    getRedPackageView = view;
    // The debouncing listener suppresses a rapid repeat click so a double tap does not reach
    // onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvZFB, "field 'tvZFB' and method 'onClick'");
    target.tvZFB = Utils.castView(view, R.id.tvZFB, "field 'tvZFB'", TextView.class);
    tvZFBView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvWX, "field 'tvWX' and method 'onClick'");
    target.tvWX = Utils.castView(view, R.id.tvWX, "field 'tvWX'", TextView.class);
    tvWXView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tvPay has no field, only a click handler; its view is kept solely so unbind can remove the
    // listener.
    view = Utils.findRequiredView(source, R.id.tvPay, "method 'onClick'");
    tvPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BuyTicketsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTicket = null;
    target.tvName = null;
    target.tvTime = null;
    target.tvDiscountPrice = null;
    target.tvPrice = null;
    target.tvGetRedPacket = null;
    target.tvZFB = null;
    target.tvWX = null;

    // The listeners hold the fragment, so they are detached before the view references are
    // dropped.
    getRedPackageView.setOnClickListener(null);
    getRedPackageView = null;
    tvZFBView.setOnClickListener(null);
    tvZFBView = null;
    tvWXView.setOnClickListener(null);
    tvWXView = null;
    tvPayView.setOnClickListener(null);
    tvPayView = null;
  }
}
