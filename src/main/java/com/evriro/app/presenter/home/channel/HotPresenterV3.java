/*
 * Loads the recommended feed and recommended users page by page, and adds or removes votes on feed
 * items. Each request goes through RetrofitHelper with the RxUtils scheduler and result
 * transformers, and the unwrapped data is passed to mView. Every subscription is handed to
 * addSubscribe from RxPresenter. Paged calls send the page number together with Constants.PAGESIZE
 * and hand that same page back to the view with the list. Vote and disVote match
 * ChannelPresenter's versions, posting two UserEvent messages on the default EventBus after
 * success.
 */
package com.evriro.app.presenter.home.channel;

import com.google.gson.JsonObject;
import com.evriro.app.base.RxPresenter;
import com.evriro.app.component.FkCommonSubscriber;
import com.evriro.app.cons.Constants;
import com.evriro.app.contract.home.channel.HotContractV3;
import com.evriro.app.eventbus.UserEvent;
import com.evriro.app.http.RetrofitHelper;
import com.evriro.app.http.exception.ApiException;
import com.evriro.app.model.bean.HomeRecommendBean;
import com.evriro.app.model.bean.LikeBean;
import com.evriro.app.model.bean.RootBean;
import com.evriro.app.model.bean.SubscribeUserBean;
import com.evriro.app.utils.RxUtils;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class HotPresenterV3 extends RxPresenter<HotContractV3.View> implements HotContractV3.Presenter {

    /**
     * Set by the injected constructor and used by every request here.
     */
    RetrofitHelper retrofitHelper;

    @Inject
    public HotPresenterV3(RetrofitHelper retrofitHelper) {
        this.retrofitHelper = retrofitHelper;
    }

    @Override
    public void vote(int record, int position) {
        JsonObject object = new JsonObject();
        object.addProperty("entityId", record);
        // entityType is fixed at 2, and entityId carries the record id.
        object.addProperty("entityType", 2);
        addSubscribe(retrofitHelper.Like(object)
                .compose(RxUtils.applyScheduler())
                .compose(RxUtils.handleFKResult())
                .subscribeWith(new FkCommonSubscriber<RootBean<LikeBean>>()
                {

                    @Override
                    public void onNext(RootBean<LikeBean> bean) {
                        // true tells the view the item at position now has the vote. The events
                        // that follow are sent only on success.
                        mView.resultVote(position,true);
                        EventBus.getDefault().post(new UserEvent(3));
                        EventBus.getDefault().post(new UserEvent(UserEvent.refreshTagVideo));
                    }

                }));
    }

    @Override
    public void disVote(int record, int position) {
        JsonObject object = new JsonObject();
        object.addProperty("entityId", record);
        object.addProperty("entityType", 2);
        addSubscribe(retrofitHelper.disLike(object)
                .compose(RxUtils.applyScheduler())
                .compose(RxUtils.handleFKResultRootBean())
                .subscribeWith(new FkCommonSubscriber<RootBean>()
                {

                    @Override
                    public void onNext(RootBean bean) {
                        // false marks the vote at position as removed.
                        mView.resultVote(position,false);
                        EventBus.getDefault().post(new UserEvent(3));
                        EventBus.getDefault().post(new UserEvent(UserEvent.refreshTagVideo));
                    }

                }));
    }

    @Override
    public void fetchRecommendUser(int page) {

        // Query map. For example, page 2 gives page=2 and pageSize=Constants.PAGESIZE.
        Map<String, Object> map = new HashMap<>();
        map.put("page", page);
        map.put("pageSize", Constants.PAGESIZE);
        addSubscribe(retrofitHelper.fetchRecommendSubUser(map)
                .compose(RxUtils.applyScheduler())
                .compose(RxUtils.handleFKResult())
                .subscribeWith(new FkCommonSubscriber<RootBean<SubscribeUserBean >>() {
                    @Override
                    public void onNext(RootBean<SubscribeUserBean> bean) {
                        // The requested page is returned with the list so the view knows where the
                        // users belong.
                        mView.showRecommendUser(bean.getData().getEntityList(),page);
                    }
                }));
    }

    @Override
    public void getData(int page) {
        Map<String, Object> map = new HashMap<>();
        map.put("page", page);
        map.put("pageSize", Constants.PAGESIZE);

        addSubscribe(retrofitHelper.fetchRecommendV2(map)
                .compose(RxUtils.applyScheduler())
                .compose(RxUtils.handleFKResult())
                .subscribeWith(new FkCommonSubscriber<RootBean<HomeRecommendBean>>() {
                    @Override
                    public void onNext(RootBean<HomeRecommendBean> bean) {
                        mView.showData(bean.getData().getEntityList(),page);
                    }

                    @Override
                    protected void onError(ApiException e) {
                        // The base error handling runs, then hideProgress, so a failed page load
                        // still ends the loading state. fetchRecommendUser has no such override.
                        super.onError(e);
                        mView.hideProgress();
                    }
                }));
    }
}
