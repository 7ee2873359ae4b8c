/*
 * Backs a lottery detail screen with three requests, each keyed by lotteryId. getData loads the
 * item details for showData. getTicket asks for a draw code and hands it to addTicket.
 * commitWeChat sends the weChat string and shows the server's message. getData and getTicket show
 * a progress indicator before their request and hide it in onNext, and getData also hides it in
 * onError.
 */
package com.evriro.app.presenter.common;

import com.google.gson.JsonObject;
import com.evriro.app.base.RxPresenter;
import com.evriro.app.component.FkCommonSubscriber;
import com.evriro.app.contract.common.DrawDetailContract;
import com.evriro.app.http.RetrofitHelper;
import com.evriro.app.model.bean.DrawGoodInfo;
import com.evriro.app.model.bean.RootBean;
import com.evriro.app.utils.RxUtils;

import javax.inject.Inject;

public class DrawDetailPresenter extends RxPresenter<DrawDetailContract.View> implements DrawDetailContract.Presenter {
    RetrofitHelper retrofitHelper;

    @Inject
    public DrawDetailPresenter(RetrofitHelper retrofitHelper) {
        this.retrofitHelper = retrofitHelper;
    }

    @Override
    public void getData(int id) {
        // Progress is shown before the request and hidden in onNext before the data is handed to
        // the view, or in onError.
        mView.showProgress();
        JsonObject jsonObject=new JsonObject();
        jsonObject.addProperty("lotteryId",id);
        addSubscribe(retrofitHelper.fetchLotteryInfo(jsonObject)
                .compose(RxUtils.applyScheduler())
                .compose(RxUtils.handleFKResult())
                .subscribeWith(new FkCommonSubscriber<RootBean<DrawGoodInfo>>(mView) {
                    @Override
                    public void onNext(RootBean<DrawGoodInfo> data) {
                        mView.hideProgress();
                        mView.showData(data.getData());
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mView.hideProgress();
                    }
                }));
    }

    /**
     * When shareId is 0, no shareId field is sent. getTicket(5, 0) sends only lotteryId 5, while
     * getTicket(5, 9) also sends shareId 9.
     */
    @Override
    public void getTicket(int lotteryId, int shareId) {
        mView.showProgress();
        JsonObject jsonObject=new JsonObject();
        jsonObject.addProperty("lotteryId",lotteryId);
        if (shareId!=0)jsonObject.addProperty("shareId",shareId);

        addSubscribe(retrofitHelper.fetchLotteryInsert(jsonObject)
                .compose(RxUtils.applyScheduler())
                .compose(RxUtils.handleFKResult())
                .subscribeWith(new FkCommonSubscriber<RootBean<DrawGoodInfo.DrawCode>>(mView) {
                    @Override
                    public void onNext(RootBean<DrawGoodInfo.DrawCode> data) {
                        mView.hideProgress();
                        mView.addTicket(data.getData());
                    }
                }));
    }


    /**
     * Here the result check is composed before applyScheduler, the reverse of the other two
     * requests in this class, and the subscriber is not given the view. Success shows the
     * response's msg field as the view message.
     */
    @Override
    public void commitWeChat(String weChat,int id) {
        JsonObject jsonObject=new JsonObject();
        jsonObject.addProperty("lotteryId",id);
        jsonObject.addProperty("weChat",weChat);

        addSubscribe(retrofitHelper.fetchLotteryWeChat(jsonObject)
                .compose(RxUtils.handleFKResultRootBean())
                .compose(RxUtils.applyScheduler())
                .subscribeWith(new FkCommonSubscriber<RootBean>() {
                    @Override
                    public void onNext(RootBean data) {
                        mView.showMsg(data.getMsg());
                    }
                }));
    }
}
