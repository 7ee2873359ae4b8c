/*
 * Loads paged lists of exchange goods for the exchange center view. getCommodity fetches the full
 * catalogue and getMyExchangeCommodity fetches the user's own exchanges. Both build the same page
 * and pageSize map and run the request through RxUtils scheduling and result handling. Both then
 * pass the entity list and the requested page to the same view method, so the view knows which
 * page arrived. Each subscription is handed to addSubscribe from RxPresenter.
 */
package com.evriro.app.presenter.exchange;

import com.evriro.app.base.RxPresenter;
import com.evriro.app.component.FkCommonSubscriber;
import com.evriro.app.cons.Constants;
import com.evriro.app.contract.exchange.ExchangeCenterContract;
import com.evriro.app.http.RetrofitHelper;
import com.evriro.app.model.bean.ExchangeCenterBean;
import com.evriro.app.model.bean.RootBean;
import com.evriro.app.utils.RxUtils;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

public class ExchangeCenterPresenter extends RxPresenter<ExchangeCenterContract.View> implements ExchangeCenterContract.Presenter {
    RetrofitHelper retrofitHelper;

    @Inject
    public ExchangeCenterPresenter(RetrofitHelper retrofitHelper) {
        this.retrofitHelper = retrofitHelper;
    }

    @Override
    public void getCommodity(final int page) {
        // The page is sent back to showCommodity unchanged, which is why the parameter is final
        // and captured by the subscriber.
        Map<String, Object> map = new HashMap<>();
        map.put("page", page);
        map.put("pageSize", Constants.PAGESIZE);
        addSubscribe(
                retrofitHelper.fetchExchangeList(map)
                        .compose(RxUtils.applyScheduler())
                        .compose(RxUtils.handleFKResult())
                        .subscribeWith(new FkCommonSubscriber<RootBean<ExchangeCenterBean>>() {
                            @Override
                            public void onNext(RootBean<ExchangeCenterBean> bean) {
                                mView.showCommodity(bean.getData().getEntityList(), page);
                            }
                        })
        );
    }

    @Override
    public void getMyExchangeCommodity(final int page) {
        Map<String, Object> map = new HashMap<>();
        map.put("page", page);
        map.put("pageSize", Constants.PAGESIZE);
        addSubscribe(
                retrofitHelper.fetchMyExchangeList(map)
                        .compose(RxUtils.applyScheduler())
                        .compose(RxUtils.handleFKResult())
                        .subscribeWith(new FkCommonSubscriber<RootBean<ExchangeCenterBean>>() {
                            @Override
                            public void onNext(RootBean<ExchangeCenterBean> bean) {
                                // Both requests end in showCommodity, so the view cannot tell from
                                // this call alone which list produced the data.
                                mView.showCommodity(bean.getData().getEntityList(), page);
                            }
                        })
        );
    }
}
