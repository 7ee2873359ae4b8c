/*
 * Binds ExchangeActivity's views from the inflated layout and routes six clickable views to its
 * single onClick, which switches on view id. The constructor assigns each field with a typed
 * lookup that fails if the view is missing or has the wrong class. It keeps references to the
 * clickable views so unbind can detach their listeners. unbind clears the activity's fields and
 * listeners and may be called only once.
 */
package com.evriro.app.ui.exchange;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evriro.app.R;

public class ExchangeActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private ExchangeActivity target;

  /**
   * Views that hold a click listener, kept only so unbind can remove those listeners.
   */
  private View ivImgView;
  private View ivSubView;
  private View ivAddView;
  private View tvGetCodeView;
  private View commitView;
  private View backView;

  public ExchangeActivity_ViewBinding(ExchangeActivity target) {
    // Looks up views under the window's decor view, which contains the whole layout set by the
    // activity.
    this(target, target.getWindow().getDecorView());
  }

  public ExchangeActivity_ViewBinding(final ExchangeActivity target, View source) {
    this.target = target;

    target.toolTitle = Utils.findRequiredViewAsType(source, R.id.toolTitle, "field 'toolTitle'", TextView.class);
    View view;
    // A view that is both a field and a click target is found once, cast, and then given a
    // listener. The error text names both uses.
    view = Utils.findRequiredView(source, R.id.ivImg, "field 'ivImg' and method 'onClick'");
    target.ivImg = Utils.castView(view, R.id.ivImg, "field 'ivImg'", ImageView.class);
    ivImgView = view;
    // ButterKnife's debouncing listener drops rapid repeat clicks and forwards the tapped view to
    // onClick, which picks the branch by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tvGoodsName, "field 'tvGoodsName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tvAddress, "field 'tvAddress'", TextView.class);
    target.tvStock = Utils.findRequiredViewAsType(source, R.id.tvStock, "field 'tvStock'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
    target.tvEnergy = Utils.findRequiredViewAsType(source, R.id.tvEnergy, "field 'tvEnergy'", TextView.class);
    target.tvMyEnergy = Utils.findRequiredViewAsType(source, R.id.tvMyEnergy, "field 'tvMyEnergy'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btSub, "field 'ivSub' and method 'onClick'");
    target.ivSub = Utils.castView(view, R.id.btSub, "field 'ivSub'", ImageView.class);
    ivSubView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btAdd, "field 'ivAdd' and method 'onClick'");
    target.ivAdd = Utils.castView(view, R.id.btAdd, "field 'ivAdd'", ImageView.class);
    ivAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.edtName = Utils.findRequiredViewAsType(source, R.id.edtName, "field 'edtName'", EditText.class);
    target.edtAddress = Utils.findRequiredViewAsType(source, R.id.edtAddress, "field 'edtAddress'", EditText.class);
    target.edtPhone = Utils.findRequiredViewAsType(source, R.id.edtPhone, "field 'edtPhone'", EditText.class);
    target.edtPhoneCode = Utils.findRequiredViewAsType(source, R.id.edtPhoneCode, "field 'edtPhoneCode'", EditText.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tvNum, "field 'tvNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvGetCode, "field 'tvGetCode' and method 'onClick'");
    target.tvGetCode = Utils.castView(view, R.id.tvGetCode, "field 'tvGetCode'", TextView.class);
    tvGetCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The submit and back views have no field in the activity; only their listeners are kept here.
    view = Utils.findRequiredView(source, R.id.tvCommit, "method 'onClick'");
    commitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.toolBack, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ExchangeActivity target = this.target;
    // A second call fails here, because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the fields are cleared, so any later unbind fails at the check above.
    this.target = null;

    target.toolTitle = null;
    target.ivImg = null;
    target.tvGoodsName = null;
    target.tvTime = null;
    target.tvAddress = null;
    target.tvStock = null;
    target.tvPrice = null;
    target.tvEnergy = null;
    target.tvMyEnergy = null;
    target.ivSub = null;
    target.ivAdd = null;
    target.edtName = null;
    target.edtAddress = null;
    target.edtPhone = null;
    target.edtPhoneCode = null;
    target.tvNum = null;
    target.tvGetCode = null;

    // Removing the listeners drops the anonymous classes that capture target, so taps after unbind
    // no longer reach onClick.
    ivImgView.setOnClickListener(null);
    ivImgView = null;
    ivSubView.setOnClickListener(null);
    ivSubView = null;
    ivAddView.setOnClickListener(null);
    ivAddView = null;
    tvGetCodeView.setOnClickListener(null);
    tvGetCodeView = null;
    commitView.setOnClickListener(null);
    commitView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
