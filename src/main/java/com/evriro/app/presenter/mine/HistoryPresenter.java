/*
 * Fetches the user's viewing history page by page and marks section headers before the view sees
 * it. getData resets the header flags on page 1 and then requests the page. In the map step it
 * compares each entry's date part with today's date, so the first entry from today and the first
 * from an earlier day get a header tag. Because the flags live on the presenter, a later page adds
 * a header only for a section that earlier pages lacked.
 */
package com.evriro.app.presenter.mine;

import android.text.TextUtils;

import com.google.gson.JsonObject;
import com.evriro.app.base.RxPresenter;
import com.evriro.app.component.FkCommonSubscriber;
import com.evriro.app.contract.mine.HistoryConstract;
import com.evriro.app.http.RetrofitHelper;
import com.evriro.app.model.bean.History;
import com.evriro.app.model.bean.RootBean;
import com.evriro.app.utils.CalculateUtils;
import com.evriro.app.utils.RxUtils;

import java.util.List;

import javax.inject.Inject;

public class HistoryPresenter extends RxPresenter<HistoryConstract.View> implements HistoryConstract.Presenter{

    @Inject
    public HistoryPresenter(RetrofitHelper retrofitHelper) {
        this.retrofitHelper = retrofitHelper;
    }

    RetrofitHelper retrofitHelper;

    /**
     * These flags record whether the "today" and "earlier" headers have already been placed.
     * They persist across pages, so each header appears only once in the combined list.
     */
    boolean todayHeaderShown = false;
    boolean earlierHeaderShown = false;

    @Override
    public void getData(final int page) {
        // Page 1 starts a fresh list, so both sections must be eligible for a header again.
        if(page==1){
            todayHeaderShown = false;
            earlierHeaderShown = false;
        }
        JsonObject object = new JsonObject();
        object.addProperty("page",page);
        addSubscribe(retrofitHelper.fetchLookHistory(object)
        .compose(RxUtils.applyScheduler())
        .compose(RxUtils.handleFKResult())
        .map(historyRootBean -> {
            // Mark the first "today" entry and the first earlier entry as section headers
            if(!todayHeaderShown||!earlierHeaderShown){
                // Keeps the text before the first space, which is the date part. Entries match
                // today only if CalculateUtils.getTime formats that part the same way as the
                // server's modifiedTime.
                String day = CalculateUtils.getTime(System.currentTimeMillis()).split(" ")[0];
                List<History.PageDataBean> beanList = historyRootBean.getData().getPageData();
                for(int i = 0; i<beanList.size();i++){
                    String beanDay = beanList.get(i).getModifiedTime().split(" ")[0];
                    // Example: for entries dated today, today and yesterday, entry 0 gets the
                    // today tag, entry 1 gets nothing because the today flag is set and its date
                    // equals today, and entry 2 gets the earlier tag.
                    if(TextUtils.equals(day,beanDay)&&!todayHeaderShown){
                        beanList.get(i).setShowDay(true);
                        beanList.get(i).setTag("今天");
                        todayHeaderShown = true;
                    }else if(!TextUtils.equals(day,beanDay)&&!earlierHeaderShown){
                        beanList.get(i).setShowDay(true);
                        beanList.get(i).setTag("更早");
                        earlierHeaderShown = true;
                    }
                }
            }
            return historyRootBean;
        })
        .subscribeWith(new FkCommonSubscriber<RootBean<History>>(){
            @Override
            public void onNext(RootBean<History> historyRootBean) {
                mView.showData(historyRootBean.getData(),page);
            }
        }));



    }
}
