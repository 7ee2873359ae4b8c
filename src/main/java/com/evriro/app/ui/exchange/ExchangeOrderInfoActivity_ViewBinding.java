/*
 * Binds the twenty-one view fields of ExchangeOrderInfoActivity to views under a root and routes
 * back-button taps to its onClick. unbind clears all of them. Every lookup is required, so the
 * layout must contain each id with a view of the matching type, or construction throws before the
 * activity uses any field. showInfo writes to these fields, so binding must finish before order
 * data arrives, and the fields must not be used after unbind.
 */
package com.evriro.app.ui.exchange;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evriro.app.R;

public class ExchangeOrderInfoActivity_ViewBinding implements Unbinder {
  private ExchangeOrderInfoActivity target;

  /**
   * Only the back button is kept, because it is the one view that gets a listener but no field.
   */
  private View view2131363035;

  public ExchangeOrderInfoActivity_ViewBinding(ExchangeOrderInfoActivity target) {
    // Uses the decor view as the root, so ids are searched for across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  public ExchangeOrderInfoActivity_ViewBinding(final ExchangeOrderInfoActivity target, View source) {
    this.target = target;

    View view;
    target.toolTitle = Utils.findRequiredViewAsType(source, R.id.toolTitle, "field 'toolTitle'", TextView.class);
    // Several field names differ from their ids: ivImg binds to ivGoods, tvName to tvGoodsName,
    // tvTime to tvUseTime, tvAddress to tvUseAddress, tvEnergy to tvNeedEnergy and tvOrder to
    // tvOrderNum. The quoted text names the field in any error message.
    target.ivGoods = Utils.findRequiredViewAsType(source, R.id.ivImg, "field 'ivGoods'", ImageView.class);
    target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvGoodsName'", TextView.class);
    target.tvUseTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvUseTime'", TextView.class);
    target.tvUseAddress = Utils.findRequiredViewAsType(source, R.id.tvAddress, "field 'tvUseAddress'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
    target.tvNeedEnergy = Utils.findRequiredViewAsType(source, R.id.tvEnergy, "field 'tvNeedEnergy'", TextView.class);
    target.tvExchangeNum = Utils.findRequiredViewAsType(source, R.id.tvExchangeNum, "field 'tvExchangeNum'", TextView.class);
    target.tvOrderNum = Utils.findRequiredViewAsType(source, R.id.tvOrder, "field 'tvOrderNum'", TextView.class);
    target.tvExchangeTime = Utils.findRequiredViewAsType(source, R.id.tvExchangeTime, "field 'tvExchangeTime'", TextView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tvUserName, "field 'tvUserName'", TextView.class);
    target.tvUserAddress = Utils.findRequiredViewAsType(source, R.id.tvUserAddress, "field 'tvUserAddress'", TextView.class);
    target.tvUserPhone = Utils.findRequiredViewAsType(source, R.id.tvUserPhone, "field 'tvUserPhone'", TextView.class);
    target.tvBackMsg = Utils.findRequiredViewAsType(source, R.id.tvBackMsg, "field 'tvBackMsg'", TextView.class);
    target.rvBackImg = Utils.findRequiredViewAsType(source, R.id.rvBackImg, "field 'rvBackImg'", RecyclerView.class);
    target.tvContactMsg = Utils.findRequiredViewAsType(source, R.id.tvContactMsg, "field 'tvContactMsg'", TextView.class);
    target.ivContact = Utils.findRequiredViewAsType(source, R.id.ivContact, "field 'ivContact'", ImageView.class);
    // The two containers are cast to different types, ConstraintLayout and LinearLayout. The
    // lookup fails if the inflated view does not match.
    target.layout1 = Utils.findRequiredViewAsType(source, R.id.layout1, "field 'layout1'", ConstraintLayout.class);
    target.layout2 = Utils.findRequiredViewAsType(source, R.id.layout2, "field 'layout2'", LinearLayout.class);
    target.textView92 = Utils.findRequiredViewAsType(source, R.id.textView92, "field 'textView92'", TextView.class);
    target.textView93 = Utils.findRequiredViewAsType(source, R.id.textView93, "field 'textView93'", TextView.class);
    view = Utils.findRequiredView(source, R.id.toolBack, "method 'onClick'");
    view2131363035 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Calls the no-argument onClick, because the activity has a single click target.
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    ExchangeOrderInfoActivity target = this.target;
    // Throws on a second call, because target has already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments, any later showInfo call that writes to these fields would throw
    // NullPointerException.
    target.toolTitle = null;
    target.ivGoods = null;
    target.tvGoodsName = null;
    target.tvUseTime = null;
    target.tvUseAddress = null;
    target.tvPrice = null;
    target.tvNeedEnergy = null;
    target.tvExchangeNum = null;
    target.tvOrderNum = null;
    target.tvExchangeTime = null;
    target.tvUserName = null;
    target.tvUserAddress = null;
    target.tvUserPhone = null;
    target.tvBackMsg = null;
    target.rvBackImg = null;
    target.tvContactMsg = null;
    target.ivContact = null;
    target.layout1 = null;
    target.layout2 = null;
    target.textView92 = null;
    target.textView93 = null;

    // Detaching the listener stops the back button from keeping the activity reachable through the
    // anonymous listener.
    view2131363035.setOnClickListener(null);
    view2131363035 = null;
  }
}
