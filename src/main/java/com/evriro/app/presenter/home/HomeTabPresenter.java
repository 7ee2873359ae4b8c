/*
 * Loads one batch of videos for a home tab identified by typeId. getTrend sends typeId and offset
 * and runs the call through RxUtils scheduling and result handling. It then passes the entity list
 * to showTrend with the same offset and refresh flag, so the view gets back the position and mode
 * of the request it made. When the call fails with an ApiException, the progress indicator is
 * hidden after the base handling.
 */
package com.evriro.app.presenter.home;

import com.google.gson.JsonObject;
import com.evriro.app.base.RxPresenter;
import com.evriro.app.component.FkCommonSubscriber;
import com.evriro.app.contract.home.HomeTabContract;
import com.evriro.app.http.RetrofitHelper;
import com.evriro.app.http.exception.ApiException;
import com.evriro.app.model.bean.RootBean;
import com.evriro.app.model.bean.VideoBean;
import com.evriro.app.utils.RxUtils;

import javax.inject.Inject;

public class HomeTabPresenter extends RxPresenter<HomeTabContract.View> implements HomeTabContract.Presenter {
    RetrofitHelper retrofitHelper;
    @Inject
    public HomeTabPresenter(RetrofitHelper retrofitHelper) {
        this.retrofitHelper = retrofitHelper;
    }

    @Override
    public void getTrend(final int typeId, final int offset, final boolean refresh) {
        // Only typeId and offset go into the body. The refresh flag stays local and is used solely
        // when the result is handed to the view.
        JsonObject object =new JsonObject();
        object.addProperty("typeId",typeId);
        object.addProperty("offset",offset);
        addSubscribe(
                retrofitHelper.fetchVideos(object)
                        .compose(RxUtils.applyScheduler())
                        .compose(RxUtils.handleFKResult())
                        .subscribeWith(new FkCommonSubscriber<RootBean<VideoBean>>(mView) {
                            @Override
                            public void onNext(RootBean<VideoBean> bean) {
                                mView.showTrend(bean.getData().getEntityList(), offset,refresh);
                            }

                            @Override
                            protected void onError(ApiException e) {
                                super.onError(e);
                                mView.hideProgress();
                            }
                        })
        );
    }
}
