/*
 * Fetches billboard entries for a parent category and passes the entity list to the view, together
 * with the offset the caller supplied.
 */
package com.evriro.app.presenter.classify;

import com.google.gson.JsonObject;
import com.evriro.app.base.RxPresenter;
import com.evriro.app.component.FkCommonSubscriber;
import com.evriro.app.contract.classify.BillboardContract;
import com.evriro.app.http.RetrofitHelper;
import com.evriro.app.model.bean.BillboardBean;
import com.evriro.app.model.bean.RootBean;
import com.evriro.app.utils.RxUtils;

import javax.inject.Inject;

public class BillboardPresenter extends RxPresenter<BillboardContract.View> implements BillboardContract.Presenter {
    RetrofitHelper retrofitHelper;

    @Inject
    public BillboardPresenter(RetrofitHelper retrofitHelper) {
        this.retrofitHelper = retrofitHelper;
    }

    @Override
    public void getData(int parentId, int offset) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("parentId", parentId);
        addSubscribe(retrofitHelper.fetchBillboard(jsonObject)
                .compose(RxUtils.applyScheduler())
                .compose(RxUtils.handleFKResult())
                .subscribeWith(new FkCommonSubscriber<RootBean<BillboardBean>>(mView) {
                    @Override
                    public void onNext(RootBean<BillboardBean> bean) {
                        // The result is delivered by a subscriber that was built with mView.
                        mView.showData(bean.getData().getEntityList(), offset);
                    }
                })
        );
    }
}
