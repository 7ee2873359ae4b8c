/*
 * Presenter for the RecommendMiscContract view that loads a banner list and a video list through
 * RetrofitHelper. Both methods build a JsonObject body and run the request through RxUtils'
 * scheduler and result transformers, in that order. Each subscribes with a FkCommonSubscriber
 * whose onNext passes the entity list from the RootBean's data to mView, and each subscription
 * goes to addSubscribe; the two calls share no state.
 */
package com.evriro.app.presenter.classify.music;

import com.google.gson.JsonObject;
import com.evriro.app.base.RxPresenter;
import com.evriro.app.component.FkCommonSubscriber;
import com.evriro.app.contract.classify.music.RecommendMiscContract;
import com.evriro.app.http.RetrofitHelper;
import com.evriro.app.model.bean.BannerBean;
import com.evriro.app.model.bean.RootBean;
import com.evriro.app.model.bean.VideoBean;
import com.evriro.app.utils.RxUtils;

import javax.inject.Inject;

public class RecommendMusicPresenter extends RxPresenter<RecommendMiscContract.View> implements RecommendMiscContract.Presenter {

    RetrofitHelper retrofitHelper;

    @Inject
    public RecommendMusicPresenter(RetrofitHelper retrofitHelper) {
        this.retrofitHelper = retrofitHelper;
    }

    @Override
    public void getBanner(int videoTypeId) {
        // The body carries only videoTypeId, and the banner list reaches showBanner as returned.
        JsonObject obj = new JsonObject();
        obj.addProperty("videoTypeId", videoTypeId);

        addSubscribe(retrofitHelper.fetchHotBanner(obj)
                .compose(RxUtils.applyScheduler())
                .compose(RxUtils.handleFKResult())
                .subscribeWith(new FkCommonSubscriber<RootBean<BannerBean>>() {
                    @Override
                    public void onNext(RootBean<BannerBean> bannerBeanRootBean) {
                        mView.showBanner(bannerBeanRootBean.getData().getEntityList());
                    }
                }));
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
}
