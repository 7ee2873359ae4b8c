/*
 * Loads the limited-time draw schedule and its banner for the view. getData gives each schedule
 * entry a relative-day label and a status text, then picks the position the view should open at.
 * getStringToDate turns yyyy-MM-dd strings into start-of-day timestamps for the day comparison.
 * getDrawBanner requests the first banner page of two entries.
 */
package com.evriro.app.presenter.draw;

import com.evriro.app.base.RxPresenter;
import com.evriro.app.component.FkCommonSubscriber;
import com.evriro.app.contract.draw.LimitTimeDrawContract;
import com.evriro.app.http.RetrofitHelper;
import com.evriro.app.model.bean.LimitDrawBannerBean;
import com.evriro.app.model.bean.LimitTimeBean;
import com.evriro.app.model.bean.RootBean;
import com.evriro.app.utils.RxUtils;

import io.reactivex.functions.Function;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class LimitTimeDrawPresenter extends RxPresenter<LimitTimeDrawContract.View>
        implements LimitTimeDrawContract.Presenter {

    RetrofitHelper retrofitHelper;
    @Inject
    public LimitTimeDrawPresenter(RetrofitHelper retrofitHelper) {
        this.retrofitHelper = retrofitHelper;

    }


    @Override
    public void getData() {
        addSubscribe(retrofitHelper.fetchLimitDraw()
                .compose(RxUtils.applyScheduler())
                .compose(RxUtils.handleFKResult())
                .map(new Function<RootBean<List<LimitTimeBean>>, List<LimitTimeBean>>() {
                    @Override
                    public List<LimitTimeBean> apply(RootBean<List<LimitTimeBean>> listRootBean) throws Exception {
                        // Formatting today's date and parsing it back drops the time of day, so
                        // both sides of the comparison are start-of-day values.
                        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
                        Date curDate = new Date(System.currentTimeMillis());
                        long today = getStringToDate(format.format(curDate));
                        for (LimitTimeBean item : listRootBean.getData()) {
                            long cur = getStringToDate(item.getDayTime());
                            // The day gap is the absolute difference rounded down to whole days,
                            // made negative when the entry lies before today. Today the 10th and
                            // an entry on the 7th give 3, which becomes -3.
                            int delta = (int) TimeUnit.MILLISECONDS.toDays(Math.abs(today-cur));
                            if (today>cur){
                                delta=-delta;
                            }
                            String dataTime;
                            switch (delta){
                                case -1:
                                    dataTime = "昨天";
                                    break;
                                case 0:
                                    dataTime = "今天";
                                    break;
                                case 1:
                                    dataTime = "明天";
                                    break;
                                case 2:
                                    dataTime = "后天";
                                    break;
                                default:
                                    // Gaps outside -1 to 2 become a count label: 5 takes the
                                    // later-day form and -3 takes the earlier-day form, both using
                                    // the absolute value.
                                    dataTime = delta>= 0?Math.abs(delta)+"天后":Math.abs(delta)+"天前";
                            }
                            item.setDateTime(dataTime);
                            // timeType values 1, 2 and 3 map to three status texts. Any other
                            // value keeps this default, which is the same text as type 1.
                            String drawText = "即将开始";
                            switch (item.getTimeType()){
                                case 1:
                                    drawText = "即将开始";
                                    break;
                                case 2:
                                    drawText="正在热抢";
                                    break;
                                case 3:
                                    drawText = "已抢光";
                                    break;
                            }
                            item.setDrawText(drawText);
                        }
                        return listRootBean.getData();
                    }
                })
                .subscribeWith(new FkCommonSubscriber<List<LimitTimeBean>>() {
                    @Override
                    public void onNext(List<LimitTimeBean> datas) {
                        // The first type 2 entry wins at once. Otherwise the first type 1 entry
                        // wins, and initPos turning 0 stops later entries from replacing it.
                        // Otherwise the last type 3 entry is used, and if none of these types
                        // occur the result is position 1. Types 3,3,1,1,2 give 4, and types 3,1,1
                        // give 1.
                        int initPos = 1;
                        int curPos = -1;
                        for (int i = 0; i<datas.size(); i++){
                            LimitTimeBean bean = datas.get(i);
                            if (bean.getTimeType()==3 & initPos!=0){
                                curPos = i;
                            }
                            if (bean.getTimeType()==1 & initPos!=0){
                                curPos = i;
                                initPos =0;
                            }

                            if (bean.getTimeType()==2){
                                curPos = i;
                                break;
                            }
                        }
                        mView.showData(datas,curPos!=-1?curPos:initPos);
                    }
                })
        );
    }

    @Override
    public void getDrawBanner(){
        Map<String, Object> map = new HashMap<>();
        // Banner requests always ask for page 1 with a page size of two.
        map.put("page",1);
        map.put("pageSize", 2);
        addSubscribe(retrofitHelper.fetchLimitDrawBanner(map)
                .compose(RxUtils.applyScheduler())
                .compose(RxUtils.handleFKResult())
                .subscribeWith(new FkCommonSubscriber<RootBean<LimitDrawBannerBean>>() {
                    @Override
                    public void onNext(RootBean<LimitDrawBannerBean> limitDrawBannerBeanRootBean) {
                        mView.showDrawBanner(limitDrawBannerBeanRootBean.getData().getEntityList());
                    }
                }));
    }

    /**
     * Parses a yyyy-MM-dd string in the default time zone to that day's start. A string that
     * cannot be parsed returns 0, which getData then treats as a day long in the past and labels
     * with the earlier-day form.
     */
    public long getStringToDate(String dateString) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        Date date;
        try{
            date=dateFormat.parse(dateString);
        } catch(ParseException e) {
            e.printStackTrace();
            return 0L;
        }
        return date.getTime();
    }


}
