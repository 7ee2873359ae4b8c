/*
 * Connects a LoginActivity1's nine view fields to a view tree and routes taps on ten views to its
 * single click method. The constructor fills all fields first. It then finds each click view,
 * keeps it in one of this object's fields and attaches a debouncing listener that forwards to
 * click. unbind is allowed once: it nulls the target's fields, then detaches and drops each stored
 * listener.
 */
package com.evriro.app.ui.login;

import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.Group;
import com.evriro.app.R;
import com.evriro.app.widget.SrcScrollFrameLayout;

public class LoginActivity1_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled first thing in unbind; that null is what makes a repeated
   * unbind throw.
   */
  private LoginActivity1 target;

  /**
   * There is one of these per click view, and unbind needs them. close, agree, tvPrivacy, wechat,
   * qq and sina have no field on the target, and the other four fields are nulled before the
   * listeners are removed.
   */
  private View view2131363428;
  private View view2131363442;
  private View view2131363278;
  private View view2131363407;
  private View view2131363408;
  private View view2131363444;
  private View view2131363445;
  private View view2131363446;
  private View view2131363439;
  private View view2131363447;

  /**
   * The root to search is passed in explicitly. A failed lookup throws with its quoted text in the
   * message, for example "field 'edtPhone'" or "method 'click'", which shows which binding broke.
   */
  public LoginActivity1_ViewBinding(final LoginActivity1 target, View source) {
    this.target = target;

    View view;
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.checkBox, "field 'checkBox'", CheckBox.class);
    // Field names and ids differ here: srcScrollFrameLayout comes from scrollView, groupThird from
    // thirdLogin and ivClean from clearText. Renaming one of these ids in the layout has to be
    // matched here.
    target.srcScrollFrameLayout = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'srcScrollFrameLayout'", SrcScrollFrameLayout.class);
    target.groupThird = Utils.findRequiredViewAsType(source, R.id.thirdLogin, "field 'groupThird'", Group.class);
    target.ivClean = Utils.findRequiredViewAsType(source, R.id.clearText, "field 'ivClean'", ImageView.class);
    target.tvPassWord = Utils.findRequiredViewAsType(source, R.id.tvPassWord, "field 'tvPassWord'", TextView.class);
    target.tvRequestCode = Utils.findRequiredViewAsType(source, R.id.tvRequestCode, "field 'tvRequestCode'", TextView.class);
    target.tvLogin = Utils.findRequiredViewAsType(source, R.id.tvLogin, "field 'tvLogin'", TextView.class);
    target.edtPhone = Utils.findRequiredViewAsType(source, R.id.edtPhone, "field 'edtPhone'", EditText.class);
    target.edtCode = Utils.findRequiredViewAsType(source, R.id.edtCode, "field 'edtCode'", EditText.class);
    // All ten listeners call the same click method with the tapped view, so click must branch on
    // its id. Each listener captures the constructor's target, not this.target.
    view = Utils.findRequiredView(source, R.id.close, "method 'click'");
    view2131363428 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // tvLogin, tvRequestCode, clearText and tvPassWord are looked up a second time for their
    // listeners; the view found is the one already stored in the target's field.
    view = Utils.findRequiredView(source, R.id.tvLogin, "method 'click'");
    view2131363442 = view;
    // The debouncing gate is shared across these listeners, so a second tap on any bound view
    // before the main thread re-enables it is dropped, for example tvLogin tapped twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvRequestCode, "method 'click'");
    view2131363278 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.agree, "method 'click'");
    view2131363407 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvPrivacy, "method 'click'");
    view2131363408 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // A hidden social button still counts as found; only an absent id or a wrong type makes
    // findRequiredView throw.
    view = Utils.findRequiredView(source, R.id.wechat, "method 'click'");
    view2131363444 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.qq, "method 'click'");
    view2131363445 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sina, "method 'click'");
    view2131363446 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.clearText, "method 'click'");
    view2131363439 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvPassWord, "method 'click'");
    view2131363447 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity1 target = this.target;
    // A second call finds target already null and throws instead of clearing anything twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once these are null, code in the target that still touches them fails with a
    // NullPointerException, so this must follow the target's last use of its views.
    target.checkBox = null;
    target.srcScrollFrameLayout = null;
    target.groupThird = null;
    target.ivClean = null;
    target.tvPassWord = null;
    target.tvRequestCode = null;
    target.tvLogin = null;
    target.edtPhone = null;
    target.edtCode = null;

    // Each listener is removed through its stored view so the forwarders stop reaching the target,
    // and then the view reference is dropped.
    view2131363428.setOnClickListener(null);
    view2131363428 = null;
    view2131363442.setOnClickListener(null);
    view2131363442 = null;
    view2131363278.setOnClickListener(null);
    view2131363278 = null;
    view2131363407.setOnClickListener(null);
    view2131363407 = null;
    view2131363408.setOnClickListener(null);
    view2131363408 = null;
    view2131363444.setOnClickListener(null);
    view2131363444 = null;
    view2131363445.setOnClickListener(null);
    view2131363445 = null;
    view2131363446.setOnClickListener(null);
    view2131363446 = null;
    view2131363439.setOnClickListener(null);
    view2131363439 = null;
    view2131363447.setOnClickListener(null);
    view2131363447 = null;
  }
}
