/*
 * Loads the draw goods list one page at a time through fetchPageList and passes each page's items
 * to the view.
 */
package com.evriro.app.presenter.common;

import com.google.gson.JsonObject;
import com.evriro.app.base.RxPresenter;
import com.evriro.app.component.FkCommonSubscriber;
import com.evriro.app.contract.common.DrawGoodsContract;
import com.evriro.app.http.RetrofitHelper;
import com.evriro.app.model.bean.DrawGoods;
import com.evriro.app.model.bean.RootBean;
import com.evriro.app.utils.RxUtils;

import javax.inject.Inject;

public class DrawGoodsPresenter extends RxPresenter<DrawGoodsContract.View> implements DrawGoodsContract.Presenter {
    RetrofitHelper retrofitHelper;

    @Inject
    public DrawGoodsPresenter(RetrofitHelper retrofitHelper) {
        this.retrofitHelper = retrofitHelper;
    }

    @Override
    public void getData(int page) {
        // The page number is sent, and passed to showData along with the returned page data.
        JsonObject jsonObject=new JsonObject();
        jsonObject.addProperty("page", page);
        // The result check runs before applyScheduler here. onNext unwraps two levels, first the
        // RootBean data and then its page data. The subscriber is created without the view.
        addSubscribe(retrofitHelper.fetchPageList(jsonObject).compose(RxUtils.handleFKResult())
        .compose(RxUtils.applyScheduler())
        .subscribeWith(new FkCommonSubscriber<RootBean<DrawGoods>>() {
            @Override
            public void onNext(RootBean<DrawGoods> data) {
                mView.showData(data.getData().getPageData(),page);
            }
        }));
    }
}
