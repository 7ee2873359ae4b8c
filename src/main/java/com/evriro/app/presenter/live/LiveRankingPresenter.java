/*
 * Requests paged ranking lists for a live room and hands each page to the view. Each of the three
 * public methods builds a JSON body holding createId and offset and posts it through
 * RetrofitHelper.fetchAtt. The result goes through the scheduler and result-check transformers
 * from RxUtils, and the inner list plus the request offset are passed to showData. Every
 * subscription is registered with addSubscribe.
 */
package com.evriro.app.presenter.live;

import com.google.gson.JsonObject;
import com.evriro.app.base.RxPresenter;
import com.evriro.app.component.FkCommonSubscriber;
import com.evriro.app.contract.live.LiveRankingContract;
import com.evriro.app.http.RetrofitHelper;
import com.evriro.app.model.bean.RootBean;
import com.evriro.app.model.bean.UserBean;
import com.evriro.app.utils.RxUtils;

import javax.inject.Inject;

public class LiveRankingPresenter extends RxPresenter<LiveRankingContract.View> implements LiveRankingContract.Presenter {

    /**
     * Set once by the injecting constructor and used by every request below.
     */
    RetrofitHelper retrofitHelper;
    @Inject
    public LiveRankingPresenter(RetrofitHelper retrofitHelper) {
        this.retrofitHelper = retrofitHelper;
    }

    @Override
    public void getTotalGiftRanking(int createId, int offset, int rankType, int limit) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("createId", createId);
        jsonObject.addProperty("offset", offset);
        // The subscriber is given mView, and only onNext is overridden. onNext unwraps twice: the
        // list handed to showData is the getData() of rootBean.getData().
        addSubscribe(retrofitHelper.fetchAtt(jsonObject)
                .compose(RxUtils.applyScheduler())
                .compose(RxUtils.handleFKResult())
                .subscribeWith(new FkCommonSubscriber<RootBean<UserBean>>(mView) {
                    @Override
                    public void onNext(RootBean<UserBean> rootBean) {
                        // The offset from the call is passed back unchanged with the rows, so the
                        // view learns which request these rows answer.
                        mView.showData(rootBean.getData().getData(),offset);
                    }
                })
        );
    }

    @Override
    public void getFansRanking(int createId, int offset) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("createId", createId);
        jsonObject.addProperty("offset", offset);
        addSubscribe(retrofitHelper.fetchAtt(jsonObject)
                .compose(RxUtils.applyScheduler())
                .compose(RxUtils.handleFKResult())
                .subscribeWith(new FkCommonSubscriber<RootBean<UserBean>>(mView) {
                    @Override
                    public void onNext(RootBean<UserBean> rootBean) {
                        mView.showData(rootBean.getData().getData(),offset);
                    }
                }));
    }

    @Override
    public void getGiftRanking(int createId, int offset) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("createId", createId);
        jsonObject.addProperty("offset", offset);
        addSubscribe(retrofitHelper.fetchAtt(jsonObject)
                .compose(RxUtils.applyScheduler())
                .compose(RxUtils.handleFKResult())
                .subscribeWith(new FkCommonSubscriber<RootBean<UserBean>>(mView) {
                    @Override
                    public void onNext(RootBean<UserBean> rootBean) {
                        mView.showData(rootBean.getData().getData(),offset);
                    }
                }));
    }

}
