/*
 * Handles the actions on one community page: loading its info, joining, exiting, the community
 * check, reporting content and recording shares. Each action sends one RetrofitHelper request
 * through the RxUtils transformers, registers it with addSubscribe and updates mView in onNext.
 * Join and exit also post a type_refresh_community_classify CommunityEvent on the default
 * EventBus, and join and the community check post a hot-value event when the server message
 * contains a fixed marker text.
 */
package com.evriro.app.presenter.community;

import com.google.gson.JsonObject;
import com.evriro.app.base.RxPresenter;
import com.evriro.app.component.FkCommonSubscriber;
import com.evriro.app.contract.community.CommunityContract;
import com.evriro.app.eventbus.CommunityEvent;
import com.evriro.app.http.RetrofitHelper;
import com.evriro.app.model.bean.CommunityInfo;
import com.evriro.app.model.bean.RootBean;
import com.evriro.app.utils.RxUtils;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class CommunityPresenter extends RxPresenter<CommunityContract.View> implements CommunityContract.Presenter {
    /**
     * Set by the constructor; every action here sends its request through it.
     */
    RetrofitHelper retrofitHelper;
    @Inject
    public CommunityPresenter(RetrofitHelper retrofitHelper){
        this.retrofitHelper = retrofitHelper;
    }
    @Override
    public void getCommunityInfo(int communityId) {
        // The info data is passed to showCommunityInfo unchanged.
        addSubscribe(retrofitHelper.fetchCommunityInfo(communityId)
        .compose(RxUtils.applyScheduler())
        .compose(RxUtils.handleFKResult())
        .subscribeWith(new FkCommonSubscriber<RootBean<CommunityInfo>>() {
            @Override
            public void onNext(RootBean<CommunityInfo> bean) {
                 mView.showCommunityInfo(bean.getData());
            }
        }));
    }

    /**
     * Unlike the join calls in ComClassifyPresenter, onNext here does not test the Boolean data:
     * every response that passes handleFKResult shows the message, calls onJoinCommunity and posts
     * the refresh event.
     */
    @Override
    public void joinCommunity(int communityId) {
        JsonObject object = new JsonObject();
        object.addProperty("bbsId", communityId);
        addSubscribe(retrofitHelper.joinCommunity(object)
                .compose(RxUtils.applyScheduler())
                .compose(RxUtils.handleFKResult())
                .subscribeWith(new FkCommonSubscriber<RootBean<Boolean>>(mView) {
                    @Override
                    public void onNext(RootBean<Boolean> bean) {
                        mView.showMsg(bean.getMsg());
                        mView.onJoinCommunity();
                        EventBus.getDefault().post(new CommunityEvent<>(CommunityEvent.type_refresh_community_classify));
                        // The hot-value event carries the whole server message as its payload;
                        // communityCheck applies the same marker test.
                        if (bean.getMsg().contains("热度值+")){
                            EventBus.getDefault().post(new CommunityEvent<>(CommunityEvent.type_addHot, bean.getMsg()));
                        }
                    }
                }));
    }

    /**
     * Exit shows no server message; a passing response only calls onExitCommunity and posts the
     * same refresh event as a join.
     */
    @Override
    public void exitCommunity(int communityId) {
        JsonObject object = new JsonObject();
        object.addProperty("bbsId", communityId);
        addSubscribe(retrofitHelper.exitCommunity(object)
                .compose(RxUtils.applyScheduler())
                .compose(RxUtils.handleFKResult())
                .subscribeWith(new FkCommonSubscriber<RootBean<Boolean>>(mView) {
                    @Override
                    public void onNext(RootBean<Boolean> bean) {
                        mView.onExitCommunity();
                        EventBus.getDefault().post(new CommunityEvent<>(CommunityEvent.type_refresh_community_classify));
                    }
                }));
    }

    @Override
    public void communityCheck(int communityId) {
        JsonObject object = new JsonObject();
        object.addProperty("bbsId", communityId);
        addSubscribe(retrofitHelper.communityCheck(object)
        .compose(RxUtils.applyScheduler())
        .compose(RxUtils.handleFKResult())
        .subscribeWith(new FkCommonSubscriber<RootBean<Boolean>>(mView) {
            @Override
            public void onNext(RootBean<Boolean> bean) {
                // The message and any hot-value event go out before onCommunityCheck is called.
                mView.showMsg(bean.getMsg());
                if (bean.getMsg().contains("热度值+")){
                    EventBus.getDefault().post(new CommunityEvent<>(CommunityEvent.type_addHot, bean.getMsg()));
                }
                mView.onCommunityCheck();
            }
        }));
    }

    @Override
    public void reports(int entityId, int entityType, String content) {
        // Sends entityId, entityType and the report text as given.
        JsonObject object = new JsonObject();
        object.addProperty("entityId", entityId);
        object.addProperty("entityType", entityType);
        object.addProperty("content", content);
        // The result is checked in this chain, so the fixed message appears only for a
        // successful response.
        addSubscribe(retrofitHelper.reports(object)
        .compose(RxUtils.applyScheduler())
        .compose(RxUtils.handleFKResultRootBean())
        .subscribeWith(new FkCommonSubscriber<RootBean>(mView) {
            @Override
            public void onNext(RootBean bean) {
                mView.showMsg("举报成功！");
            }
        }));
    }

    /**
     * Records a share with entityType fixed at 4 and the given shareType; onNext is empty, so a
     * successful share gives the view no feedback.
     */
    @Override
    public void shareReport(int entityId, String shareType) {
        JsonObject object = new JsonObject();
        object.addProperty("entityId", entityId);
        object.addProperty("entityType", 4);
        object.addProperty("shareType", shareType);
        addSubscribe(retrofitHelper.shareReport(object)
        .compose(RxUtils.handleFKResultRootBean())
        .compose(RxUtils.applyScheduler())
        .subscribeWith(new FkCommonSubscriber<RootBean>() {
            @Override
            public void onNext(RootBean bean) {
            }
        }));
    }
}
