/*
 * Loads a user's videos one page at a time and marks each item with whether a month header and a
 * day header should be shown. It decides this by comparing the item's creation date with the item
 * processed just before it. The year, month and day fields carry the last seen date from one call
 * to the next. The map step rewrites the items in place before the view receives the list together
 * with the offset.
 */
package com.evriro.app.presenter.mine;

import com.google.gson.JsonObject;
import com.evriro.app.base.RxPresenter;
import com.evriro.app.component.FkCommonSubscriber;
import com.evriro.app.contract.mine.UserVideoContract;
import com.evriro.app.http.RetrofitHelper;
import com.evriro.app.model.bean.RootBean;
import com.evriro.app.model.bean.VideoBean;
import com.evriro.app.utils.RxUtils;

import io.reactivex.functions.Function;

import javax.inject.Inject;

public class UserVideoPresenter extends RxPresenter<UserVideoContract.View> implements UserVideoContract.Presenter {

    /**
     * Date parts of the last item processed. They persist across calls, so the first item of a new
     * page is compared with the last item of the previous page. A call with offset 0 clears them.
     */
    private String year = "", month = "", day = "";

    RetrofitHelper retrofitHelper;

    @Inject
    public UserVideoPresenter(RetrofitHelper retrofitHelper) {
        this.retrofitHelper = retrofitHelper;
    }

    @Override
    public void getData(final int offset, int userId) {
        JsonObject object = new JsonObject();
        object.addProperty("offset", offset);
        object.addProperty("userId", userId);
        // The map runs after handleFKResult, so it only sees results that step lets through. It
        // changes items in place and returns the same RootBean.
        addSubscribe(retrofitHelper.fetchUserVideo(object)
                .compose(RxUtils.applyScheduler())
                .compose(RxUtils.handleFKResult())
                .map(new Function<RootBean<VideoBean>,RootBean<VideoBean>>() {
                    @Override
                    public RootBean<VideoBean> apply(RootBean<VideoBean> obj) throws Exception {
                        // The reset happens when the first page's response is mapped, not when the
                        // request is sent.
                        if (offset == 0) {
                            year = "";
                            month = "";
                            day = "";
                        }
                        for (VideoBean.EntityListBean item : obj.getData().getEntityList()) {
                            // Takes the text before the first space and splits it on '-': index 0
                            // is compared as year, 1 as month and 2 as day. A createTime with
                            // fewer parts throws here, and RxJava routes that exception to the
                            // subscriber's onError.
                            String[] createTimes = item.getCreateTime().split(" ")[0].split("-");
                            // The month header is hidden only when both month and year match the
                            // previous item. For example, with a previous item of year Y and month
                            // 05, an item at year Y, month 05 hides it. An item at year Y+1, month
                            // 05 shows it with the label 05 plus the month suffix.
                            if(month.equals(createTimes[1])){
                                item.setShowMonths(false);
                                if(!year.equals(createTimes[0])){
                                    item.setShowMonths(true);
                                    item.setMonth(createTimes[1] + "月");
                                }
                            }else {
                                item.setShowMonths(true);
                                item.setMonth(createTimes[1] + "月");
                            }
                            // The day label is hidden only when day, month and year all match the
                            // previous item.
                            if(day.equals(createTimes[2])){
                                item.setShowDays(false);
                                // A matching day number alone is not enough. With a previous item
                                // at month 05, day 12, an item at month 06, day 12 shows the day
                                // header again.
                                if(!month.equals(createTimes[1]) || !year.equals(createTimes[0])){
                                    item.setShowDays(true);
                                    item.setDay(createTimes[2] + "日");
                                }
                            }else {
                                item.setShowDays(true);
                                item.setDay(createTimes[2] + "日");
                            }
                            // These are stored after both checks, so each item is compared with
                            // the one just before it, including across a page boundary.
                            year = createTimes[0];
                            month = createTimes[1];
                            day = createTimes[2];
                        }
                        return obj;
                    }
                })
                .subscribeWith(new FkCommonSubscriber<RootBean<VideoBean>>(mView) {
                    @Override
                    public void onNext(RootBean<VideoBean> bean) {
                        // The list handed over is the one the map step just rewrote.
                        mView.showData(bean.getData().getEntityList(),offset);
                    }
                }));
    }
}
