/*
 * Loads a user's followers and followed users one page at a time and passes each page to the view.
 * Both calls send a JSON body holding createId and offset, pass the response through
 * RxUtils.applyScheduler and RxUtils.handleFKResult, and register the subscription with
 * addSubscribe from RxPresenter. The offset the caller passed in goes back to the view unchanged,
 * alongside the list.
 */
package com.evriro.app.presenter.mine;

import com.google.gson.JsonObject;
import com.evriro.app.base.RxPresenter;
import com.evriro.app.component.FkCommonSubscriber;
import com.evriro.app.contract.mine.UserFansAttContract;
import com.evriro.app.http.RetrofitHelper;
import com.evriro.app.model.bean.RootBean;
import com.evriro.app.model.bean.UserBean;
import com.evriro.app.utils.RxUtils;

import javax.inject.Inject;

public class UserFansAttPresenter extends RxPresenter<UserFansAttContract.View> implements UserFansAttContract.Presenter {

    /**
     * Set once by the injected constructor. Every request in this presenter goes through it.
     */
    RetrofitHelper retrofitHelper;

    @Inject
    public UserFansAttPresenter(RetrofitHelper retrofitHelper) {
        this.retrofitHelper = retrofitHelper;
    }

    @Override
    public void getFans(final int createId, final int offset) {
        JsonObject object = new JsonObject();
        object.addProperty("createId", createId);
        object.addProperty("offset", offset);
        // The subscriber is given mView and overrides only onNext, so any other outcome is left to
        // FkCommonSubscriber.
        addSubscribe(retrofitHelper.fetchFans(object)
                .compose(RxUtils.applyScheduler())
                .compose(RxUtils.handleFKResult())
                .subscribeWith(new FkCommonSubscriber<RootBean<UserBean>>(mView) {
                    @Override
                    public void onNext(RootBean<UserBean> bean) {
                        // Unwraps two levels: first RootBean's data, then that object's own data
                        // list. offset is final so the anonymous subscriber can read it when the
                        // response arrives.
                        mView.showFans(bean.getData().getData(),offset);
                    }
                }));
    }

    @Override
    public void getAtt(final int createId, final int offset) {
        JsonObject object = new JsonObject();
        object.addProperty("createId", createId);
        object.addProperty("offset", offset);
        // Same body and pipeline as getFans, but the request goes to fetchAtt and the result is
        // delivered through showAtt.
        addSubscribe(retrofitHelper.fetchAtt(object)
                .compose(RxUtils.applyScheduler())
                .compose(RxUtils.handleFKResult())
                .subscribeWith(new FkCommonSubscriber<RootBean<UserBean>>(mView) {
                    @Override
                    public void onNext(RootBean<UserBean> bean) {
                        mView.showAtt(bean.getData().getData(),offset);
                    }
                }));
    }
}
