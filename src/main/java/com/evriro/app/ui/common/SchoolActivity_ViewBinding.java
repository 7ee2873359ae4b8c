/*
 * Binds SchoolActivity's tvSchool and btnSure fields and sends clicks on those two views and on
 * btnNotStudent to the activity's onClick. The clicked views are kept in private fields so unbind
 * can remove their listeners. unbind also nulls the activity's two view fields and throws if
 * called a second time.
 */
package com.evriro.app.ui.common;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evriro.app.R;

public class SchoolActivity_ViewBinding implements Unbinder {
  private SchoolActivity target;

  private View tvSchoolView;

  private View btnSureView;

  private View btnNotStudentView;

  public SchoolActivity_ViewBinding(SchoolActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SchoolActivity_ViewBinding(final SchoolActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tvSchool, "field 'tvSchool' and method 'onClick'");
    target.tvSchool = Utils.castView(view, R.id.tvSchool, "field 'tvSchool'", TextView.class);
    tvSchoolView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnSure, "field 'btnSure' and method 'onClick'");
    target.btnSure = Utils.castView(view, R.id.btnSure, "field 'btnSure'", TextView.class);
    btnSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // btnNotStudent has no field on the activity, so it is only looked up and given a listener.
    view = Utils.findRequiredView(source, R.id.btnNotStudent, "method 'onClick'");
    btnNotStudentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SchoolActivity target = this.target;
    // target doubles as the bound flag: null means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSchool = null;
    target.btnSure = null;

    // Removing the debouncing listeners drops their references back to the activity.
    tvSchoolView.setOnClickListener(null);
    tvSchoolView = null;
    btnSureView.setOnClickListener(null);
    btnSureView = null;
    btnNotStudentView.setOnClickListener(null);
    btnNotStudentView = null;
  }
}
