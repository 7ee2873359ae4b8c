/*
 * Presenter for the GaiBian contract: getTrend and getTags each send one request through
 * RetrofitHelper and pass it through RxUtils' scheduler and result transformers, in that order.
 * Each then subscribes with a FkCommonSubscriber whose onNext hands the entity list from the
 * RootBean's data to mView, and each subscription is registered through addSubscribe from
 * RxPresenter.
 */
package com.evriro.app.presenter.classify.music;

import com.google.gson.JsonObject;
import com.evriro.app.base.RxPresenter;
import com.evriro.app.component.FkCommonSubscriber;
import com.evriro.app.contract.classify.music.GaibianContract;
import com.evriro.app.http.RetrofitHelper;
import com.evriro.app.model.bean.RootBean;
import com.evriro.app.model.bean.TagBean;
import com.evriro.app.model.bean.VideoBean;
import com.evriro.app.utils.RxUtils;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

public class GaiBianPresenter extends RxPresenter<GaibianContract.View> implements GaibianContract.Presenter {

    RetrofitHelper retrofitHelper;

    @Inject
    public GaiBianPresenter(RetrofitHelper retrofitHelper) {
        this.retrofitHelper = retrofitHelper;
    }

    @Override
    public void getTrend(int typeId, final int offset) {
        JsonObject obj = new JsonObject();
        obj.addProperty("typeId", typeId);
        obj.addProperty("offset", offset);

        addSubscribe(retrofitHelper.fetchVideos(obj)
                .compose(RxUtils.applyScheduler())
                .compose(RxUtils.handleFKResult())
                .subscribeWith(new FkCommonSubscriber<RootBean<VideoBean>>(mView) {
                    @Override
                    public void onNext(RootBean<VideoBean> videoBeanRootBean) {
                        mView.showTrend(videoBeanRootBean.getData().getEntityList(), offset);
                    }
                }));
    }

    @Override
    public void getTags(int typeId) {
        Map<String, Object> map = new HashMap<>();
        // page and pageSize are fixed, so each call asks for page 1 with 4 entries per page and
        // only typeId varies.
        map.put("page", 1);
        map.put("pageSize", 4);
        map.put("typeId", typeId);

        addSubscribe(retrofitHelper.fetchLabel(map)
                .compose(RxUtils.applyScheduler())
                .compose(RxUtils.handleFKResult())
                .subscribeWith(new FkCommonSubscriber<RootBean<TagBean>>() {
                    @Override
                    public void onNext(RootBean<TagBean> tagBeanRootBean) {
                        mView.showTags(tagBeanRootBean.getData().getEntityList());
                    }
                }));
    }
}
