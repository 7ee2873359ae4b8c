/*
 * Loads a single exchange order by id for the order detail view. getInfo requests the order, runs
 * the call through RxUtils scheduling and result handling, and passes the ExchangeInfo payload to
 * the view's showInfo.
 */
package com.evriro.app.presenter.exchange;

import com.evriro.app.base.RxPresenter;
import com.evriro.app.component.FkCommonSubscriber;
import com.evriro.app.contract.exchange.ExchangeOrderInfoContract;
import com.evriro.app.http.RetrofitHelper;
import com.evriro.app.model.bean.ExchangeInfo;
import com.evriro.app.model.bean.RootBean;
import com.evriro.app.utils.RxUtils;

import javax.inject.Inject;

public class ExchangeOrderPresenter extends RxPresenter<ExchangeOrderInfoContract.View> implements ExchangeOrderInfoContract.Presenter {
    RetrofitHelper retrofitHelper;

    @Inject
    public ExchangeOrderPresenter(RetrofitHelper retrofitHelper) {
        this.retrofitHelper = retrofitHelper;
    }

    @Override
    public void getInfo(int id) {
        // No onError override is given and mView is not passed to the subscriber, so a failure is
        // left entirely to FkCommonSubscriber's own handling.
        addSubscribe(
                retrofitHelper.exchangeOrderInfo(id)
                        .compose(RxUtils.applyScheduler())
                        .compose(RxUtils.handleFKResult())
                        .subscribeWith(new FkCommonSubscriber<RootBean<ExchangeInfo>>() {
                            @Override
                            public void onNext(RootBean<ExchangeInfo> bean) {
                                mView.showInfo(bean.getData());
                            }
                        })
        );
    }
}
