/*
 * Shows a line chart of per-day counts for one item, with a switch between a 7-day and a 30-day
 * data set. initEventAndData reads the "type" and "id" extras, sets the title from type and asks
 * the presenter for data. The presenter answers through showData, which stores the day list,
 * configures the chart, keeps both LineData sets and draws the 7-day one. onClick then swaps the
 * chart between the two stored sets and restyles the two toggle labels. The x-axis formatter reads
 * the datas field, so its labels follow whatever list the latest showData stored.
 */
package com.evriro.app.ui.community;

import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.evriro.app.R;
import com.evriro.app.base.BaseActivity;
import com.evriro.app.contract.community.DataCenterChartContract;
import com.evriro.app.model.bean.DataCenterDayBean;
import com.evriro.app.presenter.community.DataCenterChartPresenter;
import com.evriro.app.widget.MyMarkerView;

import java.util.ArrayList;
import java.util.List;

public class DataChartActivity extends BaseActivity<DataCenterChartPresenter>
    implements DataCenterChartContract.View {
  @BindView(R.id.tvTitle) TextView tvTitle;
  @BindView(R.id.lineChart) LineChart lineChart;
  @BindView(R.id.day7) TextView tvWeek;
  @BindView(R.id.day30) TextView tvMonth;
  @BindView(R.id.tvYesterdayNum) TextView tvYesterdayNum;
  @BindView(R.id.tvWeekNum) TextView tvWeekNum;
  @BindView(R.id.tvMonthNum) TextView tvMonthNum;

  int type;
  int id;
  /**
   * Read by the x-axis formatter, which uses each x value as an index, so chart entry x values
   * must be positions in this list.
   */
  List<DataCenterDayBean> datas = new ArrayList<>();
  /**
   * Both sets are kept after showData so the toggle can swap them without a new request; both are
   * null until the first showData.
   */
  LineData dataWeek;
  LineData dataMonth;

  @Override protected void beforeSetContentView() {

  }

  @Override protected int getLayout() {
    return R.layout.aty_data_chart;
  }

  @Override protected void initEventAndData() {
    // A missing "type" defaults to 1, the first title, and a missing "id" defaults to 0.
    type = getIntent().getIntExtra("type", 1);
    id = getIntent().getIntExtra("id", 0);
    switch (type) {
      case 1:
        tvTitle.setText("访问量");
        break;
      case 2:
        tvTitle.setText("新增用户");
        break;
      case 3:
        tvTitle.setText("签到人数");
        break;
      // Any other type leaves the title as the layout defines it.
      default:
    }
    // The answer arrives later through showData.
    mPresenter.getData(id, type);
  }

  @Override protected void initInject() {getActivityComponent().inject(this);}

  @Override public void showData(DataCenterChartPresenter.ChartBean bean) {
    datas = bean.getDatas();
    // Runs before setData on every result, so the formatter is installed and reads the freshly
    // stored datas.
    initChart();
    dataMonth = bean.getData30();
    dataWeek = bean.getData7();
    // The 7-day set is shown first; onClick switches sets afterwards.
    lineChart.setData(dataWeek);
    lineChart.invalidate();
    // Yesterday's figure is the count of the last day in datas, so the list must be non-empty;
    // with no entries get(-1) throws.
    tvYesterdayNum.setText("+" + datas.get(datas.size() - 1).getCount());
    tvWeekNum.setText("+" + bean.getDay7());
    tvMonthNum.setText("+" + bean.getDay30());
  }

  /**
   * For day7 or day30 the chosen set is drawn, the chosen label gets the button drawable and white
   * text, and the other label loses its background and returns to the normal text colour.
   */
  @OnClick({ R.id.ivBack, R.id.day7, R.id.day30 }) public void onClick(View view) {
    switch (view.getId()){
      case R.id.day7:
        lineChart.setData(dataWeek);
        lineChart.invalidate();
        tvWeek.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_live_send_btn));
        tvMonth.setBackground(null);
        tvWeek.setTextColor(ContextCompat.getColor(mContext, R.color.white));
        tvMonth.setTextColor(ContextCompat.getColor(mContext, R.color.textColorNormal));
        break;
      case R.id.day30:
        lineChart.setData(dataMonth);
        lineChart.invalidate();
        tvMonth.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_live_send_btn));
        tvWeek.setBackground(null);
        tvMonth.setTextColor(ContextCompat.getColor(mContext, R.color.white));
        tvWeek.setTextColor(ContextCompat.getColor(mContext, R.color.textColorNormal));
        break;
      case R.id.ivBack:
        onBackPressedSupport();
        break;
    }
  }

  /**
   * Hides the description, legend and right axis, puts the x labels at the bottom, pins the left
   * axis at zero and attaches the marker view.
   */
  private void initChart() {
    lineChart.getDescription().setEnabled(false);
    lineChart.setDrawGridBackground(false);
    Legend legend = lineChart.getLegend();
    legend.setEnabled(false);
    XAxis xAxis = lineChart.getXAxis();
    xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
    xAxis.setDrawGridLines(false);
    // Labels each point with the month/day part of its "yyyy-MM-dd" date
    xAxis.setValueFormatter(new ValueFormatter() {
      @Override public String getFormattedValue(float value) {
        // The float x is truncated to an index, so 2.0 reads datas.get(2); an x at or past the
        // list size throws.
        DataCenterDayBean bean = datas.get((int) value);
        String[] s = bean.getDate().split("-");
        return s[1] + "/" + s[2];
      }
    });
    YAxis axis = lineChart.getAxisLeft();
    axis.setAxisMinimum(0f);
    // A step of 1 stops the axis from labelling fractions such as 0.5 between whole counts.
    axis.setGranularity(1f);
    axis.enableGridDashedLine(10f, 10f, 0f);
    YAxis rightAxis = lineChart.getAxisRight();
    rightAxis.setEnabled(false);
    rightAxis.setDrawGridLines(false);
    rightAxis.setAxisMinimum(0f);
    MyMarkerView mv = new MyMarkerView(mContext, R.layout.view_my_mark_view);
    // The marker is given the chart it draws over before being set as that chart's marker.
    mv.setChartView(lineChart);
    lineChart.setMarker(mv);
  }
}
