/*
 * Fetches per-day counts for a community and turns them into two MPAndroidChart line series: one
 * over every returned entry and one over entries from index 23 on, each with its sum. The
 * conversion happens in the Rx map step, so the view receives one finished ChartBean holding both
 * LineData objects, both totals and the raw list. getData never sets ChartBean.yesterday, so it
 * keeps its default of 0.
 */
package com.evriro.app.presenter.community;

import android.graphics.Color;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.evriro.app.base.RxPresenter;
import com.evriro.app.component.FkCommonSubscriber;
import com.evriro.app.contract.community.DataCenterChartContract;
import com.evriro.app.http.RetrofitHelper;
import com.evriro.app.model.bean.DataCenterDayBean;
import com.evriro.app.model.bean.RootBean;
import com.evriro.app.utils.RxUtils;

import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class DataCenterChartPresenter extends RxPresenter<DataCenterChartContract.View> implements DataCenterChartContract.Presenter {

    RetrofitHelper retrofitHelper;

    @Inject
    public DataCenterChartPresenter(RetrofitHelper fkApiService) {
        this.retrofitHelper=fkApiService;
    }


    /**
     * bbsId and type are sent as given. The server's list drives everything below, so the series
     * length equals the list size.
     */
    @Override
    public void getData(int communityId, int type) {
        Map<String,Object> map = new HashMap<>();
        map.put("bbsId",communityId);
        map.put("type",type);
        addSubscribe(retrofitHelper.fetchDataCenterDay(map)
        .compose(RxUtils.applyScheduler())
        .compose(RxUtils.handleFKResult())
        .map(new Function<RootBean<List<DataCenterDayBean>>, ChartBean>() {
            @Override
            public ChartBean apply(RootBean<List<DataCenterDayBean>> listRootBean) throws Exception {
               ChartBean chartBean = new ChartBean();
               chartBean.setDatas(listRootBean.getData());

                // count sums every entry. last7 sums only entries from index 23 on.
                int count=0;
                int last7 =0;
                ArrayList<Entry> normalEntry = new ArrayList<>();
                ArrayList<Entry> lastEntry = new ArrayList<>();

                for (int i = 0; i < listRootBean.getData().size(); i++) {
                    // x is the list index, not a date, so both series share one x axis and the
                    // tail series starts at x 23.
                    normalEntry.add(new Entry(i,listRootBean.getData().get(i).getCount()));
                    count+=listRootBean.getData().get(i).getCount();
                    // The cutoff is index 22. With 30 entries, indices 23 to 29 form the tail,
                    // which is the last seven entries; if every count is 1, day30 is 30 and day7
                    // is 7. With 23 or fewer entries the tail series is empty and day7 stays 0.
                    if(i>22) {
                        lastEntry.add(new Entry(i,listRootBean.getData().get(i).getCount()));
                        last7+=listRootBean.getData().get(i).getCount();
                    }
                }

                // Both sets get identical styling: solid dots, no highlight lines and no value
                // labels, so each chart shows only its line and points.
                LineDataSet normalSet = new LineDataSet(normalEntry,"");
                normalSet.setLineWidth(2f);
                normalSet.setCircleRadius(3f);
                normalSet.setDrawCircleHole(false);
                normalSet.setColor(Color.parseColor("#FFB80A"));
                normalSet.setCircleColor(Color.parseColor("#FFB80A"));
                normalSet.setDrawHighlightIndicators(false);
                normalSet.setDrawValues(false);

                LineDataSet lastSet = new LineDataSet(lastEntry,"");
                lastSet.setLineWidth(2f);
                lastSet.setCircleRadius(3f);
                lastSet.setDrawCircleHole(false);
                lastSet.setDrawHighlightIndicators(false);
                lastSet.setColor(Color.parseColor("#FFB80A"));
                lastSet.setCircleColor(Color.parseColor("#FFB80A"));
                lastSet.setDrawValues(false);

                // Each LineData holds a single set. data7 pairs with the tail sum day7, and data30
                // with the full sum day30.
                chartBean.setData7(new LineData(lastSet));
                chartBean.setData30(new LineData(normalSet));
                chartBean.setDay7(last7);
                chartBean.setDay30(count);
                return chartBean;
            }
        })
        .subscribeWith(new FkCommonSubscriber<ChartBean>() {
            @Override
            public void onNext(ChartBean chartBean) {
                mView.showData(chartBean);
            }
        }));
    }

    /**
     * Holder passed to the view in a single showData call. datas is the list reference returned by
     * the server, kept next to the derived chart data.
     */
    public static class ChartBean {
        private int day7;
        private int day30;
        private int yesterday;
        private LineData data7;
        private LineData data30;
        private List<DataCenterDayBean> datas;

        public int getDay7() {
            return day7;
        }

        public void setDay7(int day7) {
            this.day7 = day7;
        }

        public int getDay30() {
            return day30;
        }

        public void setDay30(int day30) {
            this.day30 = day30;
        }

        public int getYesterday() {
            return yesterday;
        }

        public void setYesterday(int yesterday) {
            this.yesterday = yesterday;
        }

        public LineData getData7() {
            return data7;
        }

        public void setData7(LineData data7) {
            this.data7 = data7;
        }

        public LineData getData30() {
            return data30;
        }

        public void setData30(LineData data30) {
            this.data30 = data30;
        }

        public List<DataCenterDayBean> getDatas() {
            return datas;
        }

        public void setDatas(List<DataCenterDayBean> datas) {
            this.datas = datas;
        }
    }
}
