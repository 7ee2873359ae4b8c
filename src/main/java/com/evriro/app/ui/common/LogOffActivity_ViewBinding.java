/*
 * Butter Knife binding for LogOffActivity. It looks up the three input fields, the code button and
 * the title. Taps on the code button, back and log-off are routed to onClick through debouncing
 * listeners. unbind clears all these fields and listeners and may run only once.
 */
package com.evriro.app.ui.common;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evriro.app.R;

public class LogOffActivity_ViewBinding implements Unbinder {
  private LogOffActivity target;

  private View requestCodeView;

  private View backView;

  private View logOffView;

  public LogOffActivity_ViewBinding(LogOffActivity target) {
    // With no root given, views are searched from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public LogOffActivity_ViewBinding(final LogOffActivity target, View source) {
    this.target = target;

    View view;
    target.edtName = Utils.findRequiredViewAsType(source, R.id.edt_name, "field 'edtName'", EditText.class);
    target.edtPhone = Utils.findRequiredViewAsType(source, R.id.edt_phone, "field 'edtPhone'", EditText.class);
    target.edtCode = Utils.findRequiredViewAsType(source, R.id.edt_code, "field 'edtCode'", EditText.class);
    // The request-code view is both a field and a click target, so it is found once, cast, and
    // kept for unbind.
    view = Utils.findRequiredView(source, R.id.tv_request_code, "field 'tvRequestCode' and method 'onClick'");
    target.tvRequestCode = Utils.castView(view, R.id.tv_request_code, "field 'tvRequestCode'", TextView.class);
    requestCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    // Back and log-off are click targets only, so no field is assigned for them.
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.logOff, "method 'onClick'");
    logOffView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LogOffActivity target = this.target;
    // A second unbind throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtName = null;
    target.edtPhone = null;
    target.edtCode = null;
    target.tvRequestCode = null;
    target.tvTitle = null;

    // Detaching the listeners drops their references to the activity.
    requestCodeView.setOnClickListener(null);
    requestCodeView = null;
    backView.setOnClickListener(null);
    backView = null;
    logOffView.setOnClickListener(null);
    logOffView = null;
  }
}
