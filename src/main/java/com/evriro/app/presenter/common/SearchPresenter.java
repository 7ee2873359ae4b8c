/*
 * Drives the search screen: each public method starts one request through retrofitHelper, passes
 * it through RxUtils.applyScheduler and, for most calls, RxUtils.handleFKResult, then hands the
 * payload to a matching show or hide method on mView. The stored user id and token are read from
 * sharedPreferencesUtil when each method runs, not cached. Every method except addHistory
 * registers its subscription through addSubscribe and builds its subscriber with mView. The
 * methods share no state beyond the two injected helpers, so they can be called in any order.
 */
package com.evriro.app.presenter.common;

import com.google.gson.JsonObject;
import com.evriro.app.base.RxPresenter;
import com.evriro.app.component.FkCommonSubscriber;
import com.evriro.app.contract.common.SearchContract;
import com.evriro.app.http.RetrofitHelper;
import com.evriro.app.model.bean.EventsListBean;
import com.evriro.app.model.bean.RootBean;
import com.evriro.app.model.bean.SearchHot;
import com.evriro.app.model.bean.UserBean;
import com.evriro.app.utils.RxUtils;
import com.evriro.app.utils.SharedPreferencesUtil;

import java.util.List;

import javax.inject.Inject;

public class SearchPresenter extends RxPresenter<SearchContract.View>
        implements SearchContract.Presenter {
    /**
     * Source of every network call below; set once by the injected constructor.
     */
    RetrofitHelper retrofitHelper;
    /**
     * Read on each call for the user id or token and never written in this class.
     */
    SharedPreferencesUtil sharedPreferencesUtil;

    @Inject
    public SearchPresenter(RetrofitHelper retrofitHelper, SharedPreferencesUtil sharedPreferencesUtil) {
        this.retrofitHelper = retrofitHelper;
        this.sharedPreferencesUtil = sharedPreferencesUtil;
    }

    @Override
    public void searchHistory() {

        // A stored user id of 0 ends the method before any request is made, so showSearchHistory
        // is not called at all in that case.
        if (sharedPreferencesUtil.getUserId() == 0) return;

        addSubscribe(retrofitHelper.fetchSearchHistory()
                .compose(RxUtils.applyScheduler())
                .compose(RxUtils.handleFKResult())
                .subscribeWith(new FkCommonSubscriber<RootBean<List<String>>>(mView) {
                    @Override
                    public void onNext(RootBean<List<String>> bean) {
                        // The list from bean.getData() is passed on as it arrives, so an empty or
                        // null list reaches the view unchanged.
                        mView.showSearchHistory(bean.getData());
                    }
                })
        );
    }

    @Override
    public void searchHot() {
        addSubscribe(retrofitHelper.fetchSearchHot()
                .compose(RxUtils.applyScheduler())
                .compose(RxUtils.handleFKResult())
                .subscribeWith(new FkCommonSubscriber<RootBean<List<SearchHot>>>(mView) {
                    @Override
                    public void onNext(RootBean<List<SearchHot>> bean) {
                        mView.showSearchHot(bean.getData());
                    }
                }));
    }

    /**
     * offset is final so the anonymous subscriber can return it with the result, and the view gets
     * the offset that was asked for even if a later call with another offset has started since.
     */
    @Override
    public void getRecommendEvents(final int offset) {
        addSubscribe(retrofitHelper.fetchRecommendActivities(offset)
                .compose(RxUtils.applyScheduler())
                .compose(RxUtils.handleFKResult())
                .subscribeWith(new FkCommonSubscriber<RootBean<List<EventsListBean>>>(mView) {
                    @Override
                    public void onNext(RootBean<List<EventsListBean>> bean) {
                        mView.showRecommendEvents(bean.getData(), offset);
                    }
                })
        );
    }

    @Override
    public void getRecommendUser(final int offset) {
        // Unlike getRecommendEvents, this request sends the stored user id along with the offset.
        addSubscribe(retrofitHelper.fetchRecommendUser(offset, sharedPreferencesUtil.getUserId())
                .compose(RxUtils.applyScheduler())
                .compose(RxUtils.handleFKResult())
                .subscribeWith(new FkCommonSubscriber<RootBean<List<UserBean.DataBean>>>(mView) {
                    @Override
                    public void onNext(RootBean<List<UserBean.DataBean>> bean) {
                        mView.showRecommendUser(bean.getData(), offset);
                    }
                }));
    }

    @Override
    public void deleteHistory() {
        // The token, not the user id, identifies the caller here, and this chain does not pass
        // through RxUtils.handleFKResult, so onNext hides the history for whatever RootBean
        // arrives.
        addSubscribe(
                retrofitHelper.deleteHistory(sharedPreferencesUtil.getToken())
                        .compose(RxUtils.applyScheduler())
                        .subscribeWith(new FkCommonSubscriber<RootBean>(mView) {
                            @Override
                            public void onNext(RootBean bean) {
                                mView.hideHistory();
                            }
                        })

        );
    }

    @Override
    public void addHistory(String des) {
        // The search text goes in a JSON body under the key des.
        JsonObject object = new JsonObject();
        object.addProperty("des", des);
        // The result is not used: onNext is empty and the subscriber is given no view, so nothing
        // on screen changes after the save.
        retrofitHelper.saveSearch(object)
                .compose(RxUtils.applyScheduler())
                .subscribeWith(new FkCommonSubscriber<RootBean>() {
                    @Override
                    public void onNext(RootBean bean) {

                    }
                });
    }
}
