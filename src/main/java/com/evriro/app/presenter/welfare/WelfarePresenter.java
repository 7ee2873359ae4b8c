/*
 * Loads the exchange center's commodity list page by page, loads the welfare summary, and performs
 * the daily check-in that adds points. Each method sends one request through RetrofitHelper, runs
 * it on the RxUtils schedulers and failure filter, registers it with addSubscribe, and hands the
 * result to WelfareContract.View.
 */
package com.evriro.app.presenter.welfare;

import com.evriro.app.base.RxPresenter;
import com.evriro.app.component.FkCommonSubscriber;
import com.evriro.app.cons.Constants;
import com.evriro.app.contract.welfare.WelfareContract;
import com.evriro.app.http.RetrofitHelper;
import com.evriro.app.http.exception.ApiException;
import com.evriro.app.model.bean.ExchangeCenterBean;
import com.evriro.app.model.bean.RootBean;
import com.evriro.app.model.bean.WelfareBean;
import com.evriro.app.utils.RxUtils;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

public class WelfarePresenter extends RxPresenter<WelfareContract.View> implements WelfareContract.Presenter {
    RetrofitHelper retrofitHelper;

    @Inject
    public WelfarePresenter(RetrofitHelper retrofitHelper) {
        this.retrofitHelper = retrofitHelper;
    }

    @Override
    public void getCommodity(int page) {
        // The body carries the requested page and the fixed page size from Constants.
        Map<String, Object> maps = new HashMap<>();
        maps.put("page", page);
        maps.put("pageSize", Constants.PAGESIZE);
        addSubscribe(retrofitHelper.fetchExchangeList(maps).compose(RxUtils.applyScheduler()).compose(RxUtils.handleFKResult())
                .subscribeWith(new FkCommonSubscriber<RootBean<ExchangeCenterBean>>(){
                    @Override
                    public void onNext(RootBean<ExchangeCenterBean> bean) {
                        // The page number is passed back together with the total count, so the
                        // view knows which page the list belongs to and how many entries exist in
                        // total.
                        mView.showCommodity(bean.getData().getEntityList(), page, bean.getTotalCount());
                    }
                }));
    }

    @Override
    public void getWelfare() {
        addSubscribe(retrofitHelper.fetchWelfare().compose(RxUtils.applyScheduler()).compose(RxUtils.handleFKResult())
                .subscribeWith(new FkCommonSubscriber<RootBean<WelfareBean>>(){
                    @Override
                    public void onNext(RootBean<WelfareBean> bean) {
                        mView.showWelfare(bean.getData());
                    }

                    // When the server reports a failure, the view still gets a call, with null
                    // instead of data, so it can handle an empty welfare state.
                    @Override
                    protected void onError(ApiException e) {
                        mView.showWelfare(null);
                    }
                }));
    }

    @Override
    public void checkPoint() {
        // Calls addPoints with 1; a successful response carries a Boolean telling whether the
        // check-in took effect.
        addSubscribe(retrofitHelper.addPoints(1).compose(RxUtils.applyScheduler()).compose(RxUtils.handleFKResult())
                .subscribeWith(new FkCommonSubscriber<RootBean<Boolean>>(){
                    @Override
                    public void onNext(RootBean<Boolean> bean) {
                        // Only a true result shows the "check-in succeeded" message and notifies
                        // the view; a false result changes nothing on screen.
                        if (bean.getData()) {
                            mView.showMsg("签到成功");
                            mView.onCheckIn(bean.getData());
                        }
                    }
                }));
    }
}
