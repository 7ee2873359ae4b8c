/*
 * Fetches match videos, a match listing and match billboard info, and pushes each result to the
 * bound view. Each method sends a JsonObject body through RetrofitHelper and applies the shared
 * scheduler and result transformers. It then registers the subscription with addSubscribe, and
 * each subscriber receives mView.
 */
package com.evriro.app.presenter.main;

import com.google.gson.JsonObject;
import com.evriro.app.base.RxPresenter;
import com.evriro.app.component.FkCommonSubscriber;
import com.evriro.app.contract.main.MatchContract;
import com.evriro.app.http.RetrofitHelper;
import com.evriro.app.model.bean.BillboardBean;
import com.evriro.app.model.bean.MatchBean;
import com.evriro.app.model.bean.RootBean;
import com.evriro.app.model.bean.VideoBean;
import com.evriro.app.utils.RxUtils;

import javax.inject.Inject;

public class MatchPresenter extends RxPresenter<MatchContract.View> implements MatchContract.Presenter {

    RetrofitHelper retrofitHelper;

    @Inject
    public MatchPresenter(RetrofitHelper retrofitHelper) {
        this.retrofitHelper = retrofitHelper;
    }

    @Override
    public void getData(int id, final int offset) {
        JsonObject object = new JsonObject();
        // id travels as typeId; offset is final so onNext can pass back the page position the
        // request was made for.
        object.addProperty("typeId", id);
        object.addProperty("offset", offset);
        addSubscribe(retrofitHelper.fetchMatchVideo(object)
                .compose(RxUtils.applyScheduler())
                .compose(RxUtils.handleFKResult())
                .subscribeWith(new FkCommonSubscriber<RootBean<VideoBean>>(mView) {
                    @Override
                    public void onNext(RootBean<VideoBean> bean) {
                        // Only the entity list reaches the view, not the rest of the VideoBean.
                        mView.showData(bean.getData().getEntityList(), offset);
                    }
                }));
    }

    /**
     * Deprecated variant that sends an empty body to the good-voice endpoint and shows the whole
     * MatchBean.
     */
    @Deprecated
    @Override
    public void getData() {
        JsonObject object = new JsonObject();
        addSubscribe(retrofitHelper.fetchMatchGoodVoice(object)
                .compose(RxUtils.applyScheduler())
                .compose(RxUtils.handleFKResult())
                .subscribeWith(new FkCommonSubscriber<RootBean<MatchBean>>(mView) {
                    @Override
                    public void onNext(RootBean<MatchBean> bean) {
                        mView.showData(bean.getData());
                    }
                }));
    }

    @Override
    public void getMatchInfo(int activityType) {
        JsonObject object = new JsonObject();
        // activityType is sent under the key id.
        object.addProperty("id", activityType);
        addSubscribe(retrofitHelper.fetchMatchInfo(object)
                .compose(RxUtils.applyScheduler())
                .compose(RxUtils.handleFKResult())
                .subscribeWith(new FkCommonSubscriber<RootBean<BillboardBean>>(mView) {
                    @Override
                    public void onNext(RootBean<BillboardBean> bean) {
                        // Only the first billboard entry is shown; any later entries in the list
                        // are ignored.
                        mView.showMatchInfo(bean.getData().getEntityList().get(0));
                    }
                }));
    }
}
