/*
 * Feeds the recommend tab: getData loads a page of recommended entries by page and pageSize, and
 * getBanner loads the hot banner. Each request goes through RxUtils scheduling and result handling
 * before its onNext pushes data to the view. getData also sends the page and refresh flag back
 * through showData. The two calls are independent subscriptions, so their results may arrive in
 * either order.
 */
package com.evriro.app.presenter.home;

import com.google.gson.JsonObject;
import com.evriro.app.base.RxPresenter;
import com.evriro.app.component.FkCommonSubscriber;
import com.evriro.app.cons.Constants;
import com.evriro.app.contract.home.RecommendContract;
import com.evriro.app.http.RetrofitHelper;
import com.evriro.app.http.exception.ApiException;
import com.evriro.app.model.bean.BannerBean;
import com.evriro.app.model.bean.HomeRecommendBean;
import com.evriro.app.model.bean.RootBean;
import com.evriro.app.utils.RxUtils;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

public class RecommendPresenter extends RxPresenter<RecommendContract.View> implements RecommendContract.Presenter {
    RetrofitHelper retrofitHelper;

    @Inject
    public RecommendPresenter(RetrofitHelper retrofitHelper) {
        this.retrofitHelper = retrofitHelper;
    }

    @Override
    public void getData(final int page, final boolean refresh) {
        Map<String,Object> map =new HashMap<>();
        map.put("page", page);
        map.put("pageSize", Constants.PAGESIZE);
        addSubscribe(
                retrofitHelper.fetchRecommendV2(map)
                        .compose(RxUtils.applyScheduler())
                        .compose(RxUtils.handleFKResult())
                        .subscribeWith(new FkCommonSubscriber<RootBean<HomeRecommendBean>>() {
                            @Override
                            public void onNext(RootBean<HomeRecommendBean> bean) {
                                mView.showData(bean.getData().getEntityList(), page, refresh);
                            }

                            @Override
                            protected void onError(ApiException e) {
                                super.onError(e);
                                mView.hideProgress();
                            }
                        })
        );
    }

    @Override
    public void getBanner() {
        // The banner request body is an empty JSON object with no fields.
        JsonObject object =new JsonObject();
        addSubscribe(
                retrofitHelper.fetchHotBanner(object)
                        .compose(RxUtils.applyScheduler())
                        .compose(RxUtils.handleFKResult())
                        .subscribeWith(new FkCommonSubscriber<RootBean<BannerBean>>(mView) {
                            @Override
                            public void onNext(RootBean<BannerBean> bean) {
                                // showBanner receives the whole BannerBean, not a list extracted
                                // from it as in getData.
                                mView.showBanner(bean.getData());
                            }
                        })
        );
    }
}
