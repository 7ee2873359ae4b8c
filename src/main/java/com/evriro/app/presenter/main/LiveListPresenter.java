/*
 * Loads the live stream list for its view. getData requests it through
 * RetrofitHelper.fetchLiveList, RxUtils.applyScheduler and RxUtils.handleFKResult, and passes the
 * payload to showData.
 */
package com.evriro.app.presenter.main;

import com.evriro.app.base.RxPresenter;
import com.evriro.app.component.FkCommonSubscriber;
import com.evriro.app.contract.main.LiveListContract;
import com.evriro.app.http.RetrofitHelper;
import com.evriro.app.model.bean.LiveListBean;
import com.evriro.app.model.bean.RootBean;
import com.evriro.app.utils.RxUtils;

import javax.inject.Inject;

public class LiveListPresenter extends RxPresenter<LiveListContract.View> implements LiveListContract.Presenter {

    /**
     * Injected once through the constructor and used for every request.
     */
    RetrofitHelper retrofitHelper;

    @Inject
    public LiveListPresenter(RetrofitHelper retrofitHelper) {
        this.retrofitHelper = retrofitHelper;
    }

    /**
     * The request takes no arguments, and the subscriber is built without mView.
     */
    @Override
    public void getData(int page) {
        addSubscribe(retrofitHelper.fetchLiveList()
                .compose(RxUtils.applyScheduler())
                .compose(RxUtils.handleFKResult())
                .subscribeWith(new FkCommonSubscriber<RootBean<LiveListBean>>() {
                    @Override
                    public void onNext(RootBean<LiveListBean> bean) {
                        mView.showData(bean.getData());
                    }
                })
        );
    }

    @Override
    public void getBanner() {

    }

}
