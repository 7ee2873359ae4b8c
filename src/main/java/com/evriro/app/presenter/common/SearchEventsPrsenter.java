/*
 * Presenter for the events search screen, offering a plain events list and two keyword searches.
 * Every method shows progress before its request, hides it in onNext or onError, and passes the
 * requested offset back to the view with the data. Both keyword searches send the same
 * keyword-and-offset body and forward only the activities part of the SearchBean reply. As a
 * result, showSearchData receives the same kind of data from either endpoint.
 */
package com.evriro.app.presenter.common;

import com.google.gson.JsonObject;
import com.evriro.app.base.RxPresenter;
import com.evriro.app.component.FkCommonSubscriber;
import com.evriro.app.contract.common.SearchEventsContract;
import com.evriro.app.http.RetrofitHelper;
import com.evriro.app.model.bean.EventsListBean;
import com.evriro.app.model.bean.RootBean;
import com.evriro.app.model.bean.SearchBean;
import com.evriro.app.utils.RxUtils;

import java.util.List;

import javax.inject.Inject;

public class SearchEventsPrsenter extends RxPresenter<SearchEventsContract.View> implements SearchEventsContract.Presenter {
    /**
     * Assigned by the injected constructor and used by all three loads.
     */
    RetrofitHelper retrofitHelper;

    @Inject
    public SearchEventsPrsenter(RetrofitHelper retrofitHelper) {
        this.retrofitHelper = retrofitHelper;
    }

    @Override
    public void getData(final int offset) {
        mView.showProgress();
        // fetchEventsList takes the offset directly rather than a JSON body, and the list in the
        // reply goes to showData unchanged.
        addSubscribe(retrofitHelper.fetchEventsList(offset)
                .compose(RxUtils.applyScheduler())
                .compose(RxUtils.handleFKResult())
                .subscribeWith(new FkCommonSubscriber<RootBean<List<EventsListBean>>>(mView) {
                    @Override
                    public void onNext(RootBean<List<EventsListBean>> bean) {

                        mView.showData(bean.getData(), offset);
                        mView.hideProgress();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mView.hideProgress();
                    }
                }));
    }


    /**
     * Calls fetchSearch, the same endpoint SearchAllPresenter.searchKeyWorld uses, but passes on
     * only getActivities() from the reply.
     */
    @Override
    public void searchKeyWorld(String keyWord,final int offset) {
        mView.showProgress();
        JsonObject jsonObject=new JsonObject();
        jsonObject.addProperty("keyword",keyWord);
        jsonObject.addProperty("offset",offset);
        addSubscribe(retrofitHelper.fetchSearch(jsonObject)
                .compose(RxUtils.applyScheduler())
                .compose(RxUtils.handleFKResult())
                .subscribeWith(new FkCommonSubscriber<RootBean<SearchBean>>(mView) {
                    @Override
                    public void onNext(RootBean<SearchBean> bean) {
                        mView.showSearchData(bean.getData().getActivities(),offset);
                        mView.hideProgress();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mView.hideProgress();
                    }
                }));
    }

    /**
     * 搜索活动接口
     * @param keyWord
     * @param offset
     */
    @Override
    public void searchKeyWorldV3(String keyWord, final int offset) {
        mView.showProgress();
        JsonObject jsonObject=new JsonObject();
        jsonObject.addProperty("keyword",keyWord);
        jsonObject.addProperty("offset",offset);
        // Body and handling match searchKeyWorld, and only the endpoint differs: fetchSearchEvent
        // instead of fetchSearch. Switching a caller between the two changes where the search
        // runs, not what the view receives.
        addSubscribe(retrofitHelper.fetchSearchEvent(jsonObject)
                .compose(RxUtils.applyScheduler())
                .compose(RxUtils.handleFKResult())
                .subscribeWith(new FkCommonSubscriber<RootBean<SearchBean>>(mView) {
                    @Override
                    public void onNext(RootBean<SearchBean> bean) {
                        mView.showSearchData(bean.getData().getActivities(),offset);
                        mView.hideProgress();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mView.hideProgress();
                    }
                }));
    }
}
