/*
 * Handles live-room interaction. liveSend posts a gift send for a live entity and, on success,
 * hands the same LiveMessage back to the view. getLiveRoomInfo loads one room's details by id.
 * Both pass through RetrofitHelper, the RxUtils scheduler and result transformers, and
 * addSubscribe, with results delivered to mView.
 */
package com.evriro.app.presenter.live;

import com.google.gson.JsonObject;
import com.evriro.app.base.RxPresenter;
import com.evriro.app.component.FkCommonSubscriber;
import com.evriro.app.contract.live.LiveInteractContract;
import com.evriro.app.http.RetrofitHelper;
import com.evriro.app.model.bean.LiveListBean;
import com.evriro.app.model.bean.LiveMessage;
import com.evriro.app.model.bean.RootBean;
import com.evriro.app.utils.RxUtils;

import javax.inject.Inject;

public class LiveInteractPresenter extends RxPresenter<LiveInteractContract.View> implements LiveInteractContract.Presenter {

    RetrofitHelper retrofitHelper;

    @Inject
    public LiveInteractPresenter(RetrofitHelper retrofitHelper) {
        this.retrofitHelper = retrofitHelper;
    }

    @Override
    public void liveSend(int id, final LiveMessage liveMessage) {
        JsonObject object = new JsonObject();
        // Count and gift id come from the message's gift, the live id goes in as entityId, and
        // entityType is fixed at 1. For example, id 7 with 3 of gift 12 sends count 3, entityId 7,
        // entityType 1 and giftId 12.
        object.addProperty("count",liveMessage.getGift().getTheSendGiftSize());
        object.addProperty("entityId",id);
        object.addProperty("entityType", 1);
        object.addProperty("giftId",liveMessage.getGift().getId());

        addSubscribe(retrofitHelper.sendGift(object)
                .compose(RxUtils.applyScheduler())
                .compose(RxUtils.handleFKResultRootBean())
                .subscribeWith(new FkCommonSubscriber<RootBean>() {
                    @Override
                    public void onNext(RootBean bean) {
                        mView.onLiveSend(liveMessage);
                    }
                }));
    }

    @Override
    public void getLiveRoomInfo(int id) {
        JsonObject object = new JsonObject();
        object.addProperty("id",id);

        addSubscribe(retrofitHelper.fetchLiveRoomInfo(object)
                .compose(RxUtils.applyScheduler())
                .compose(RxUtils.handleFKResult())
                .subscribeWith(new FkCommonSubscriber<RootBean<LiveListBean.PageDataBean >>() {
                    @Override
                    public void onNext(RootBean<LiveListBean.PageDataBean> liveListBeanRootBean) {
                        mView.showLiveRoomInfo(liveListBeanRootBean.getData());
                    }
                }));
    }
}
