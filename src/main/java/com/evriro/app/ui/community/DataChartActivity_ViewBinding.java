/*
 * Binds DataChartActivity's view fields and click handling from a root view. The constructor looks
 * up each required id, casts it to the field's type and stores it, then attaches debouncing
 * listeners to day7, day30 and ivBack that all forward to target.onClick. The one-argument
 * constructor uses the window's decor view as the root. unbind clears the fields and detaches the
 * listeners, and can run only once per binding: a second call throws IllegalStateException.
 */
package com.evriro.app.ui.community;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.LineChart;
import com.evriro.app.R;

public class DataChartActivity_ViewBinding implements Unbinder {
  private DataChartActivity target;

  /**
   * The clickable views are kept here only so unbind can detach their listeners.
   */
  private View view7dc8;

  private View view7dbf;

  private View view7df4;

  @UiThread
  public DataChartActivity_ViewBinding(DataChartActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DataChartActivity_ViewBinding(final DataChartActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is absent or of another type; the quoted text names the field in that
    // error.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.lineChart = Utils.findRequiredViewAsType(source, R.id.lineChart, "field 'lineChart'", LineChart.class);
    // One lookup feeds both the tvWeek field and the click listener.
    view = Utils.findRequiredView(source, R.id.day7, "field 'tvWeek' and method 'onClick'");
    target.tvWeek = Utils.castView(view, R.id.day7, "field 'tvWeek'", TextView.class);
    view7dc8 = view;
    // Ignores a second click that arrives in quick succession, so onClick is not run twice for one
    // double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.day30, "field 'tvMonth' and method 'onClick'");
    target.tvMonth = Utils.castView(view, R.id.day30, "field 'tvMonth'", TextView.class);
    view7dbf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvYesterdayNum = Utils.findRequiredViewAsType(source, R.id.tvYesterdayNum, "field 'tvYesterdayNum'", TextView.class);
    target.tvWeekNum = Utils.findRequiredViewAsType(source, R.id.tvWeekNum, "field 'tvWeekNum'", TextView.class);
    target.tvMonthNum = Utils.findRequiredViewAsType(source, R.id.tvMonthNum, "field 'tvMonthNum'", TextView.class);
    // ivBack has no field in the activity; only its listener is bound.
    view = Utils.findRequiredView(source, R.id.ivBack, "method 'onClick'");
    view7df4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DataChartActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so a repeated unbind fails at the check above.
    this.target = null;

    target.tvTitle = null;
    target.lineChart = null;
    target.tvWeek = null;
    target.tvMonth = null;
    target.tvYesterdayNum = null;
    target.tvWeekNum = null;
    target.tvMonthNum = null;

    view7dc8.setOnClickListener(null);
    view7dc8 = null;
    view7dbf.setOnClickListener(null);
    view7dbf = null;
    view7df4.setOnClickListener(null);
    view7df4 = null;
  }
}
