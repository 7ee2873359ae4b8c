/*
 * Runs three video-list queries that share one response shape: getVideos by type with an optional
 * sort, getUserVideo by user, and getUserLike by createId. Each builds a Gson JsonObject body,
 * calls its own retrofitHelper endpoint, applies RxUtils' scheduler and result transformers, and
 * registers with addSubscribe. Every success hands the VideoBean entity list and the requested
 * offset to mView.showVideos and then calls hideProgress; every failure runs FkCommonSubscriber's
 * onError first, then hideProgress. Only getVideos calls showProgress before sending.
 */
package com.evriro.app.presenter.classify;

import android.text.TextUtils;

import com.google.gson.JsonObject;
import com.evriro.app.base.RxPresenter;
import com.evriro.app.component.FkCommonSubscriber;
import com.evriro.app.contract.classify.VideosContract;
import com.evriro.app.http.RetrofitHelper;
import com.evriro.app.model.bean.RootBean;
import com.evriro.app.model.bean.VideoBean;
import com.evriro.app.utils.RxUtils;

import javax.inject.Inject;

public class VideosPresenter extends RxPresenter<VideosContract.View>
        implements VideosContract.Presenter {
    RetrofitHelper retrofitHelper;

    @Inject
    public VideosPresenter(RetrofitHelper retrofitHelper) {
        this.retrofitHelper = retrofitHelper;
    }


    @Override
    public void getVideos(int typeId, String orderBy, int offset) {
        // Shown before the body is built; hidden again in onNext or onError.
        mView.showProgress();
        JsonObject object = new JsonObject();
         // orderBy is optional: null or empty leaves the key out, so getVideos(5, null, 0) sends
         // {"typeId":5,"offset":0}, while getVideos(5, "hot", 20) also sends orderBy set to "hot".
         if (!TextUtils.isEmpty(orderBy)){
             object.addProperty("orderBy", orderBy);
         }
        object.addProperty("typeId", typeId);
        object.addProperty("offset", offset);
        addSubscribe(retrofitHelper.fetchVideos(object)
                .compose(RxUtils.applyScheduler())
                .compose(RxUtils.handleFKResult())
                .subscribeWith(new FkCommonSubscriber<RootBean<VideoBean>>(mView) {

                    @Override
                    public void onNext(RootBean<VideoBean> Bean) {
                        // offset comes from the call, so the view gets the offset it requested
                        // with the list; hideProgress runs only after showVideos returns.
                        mView.showVideos(Bean.getData().getEntityList(), offset);
                        mView.hideProgress();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // super.onError runs first so FkCommonSubscriber's handling with mView
                        // happens before the progress indicator is hidden.
                        super.onError(e);
                        mView.hideProgress();
                    }
                })
        );
    }

    @Override
    public void getUserVideo(int userId, int offset) {
        // For getUserVideo(9, 40) the body is {"offset":40,"userId":9}, sent with fetchUserVideo.
        JsonObject object = new JsonObject();
        object.addProperty("offset", offset);
        object.addProperty("userId", userId);
        addSubscribe(retrofitHelper.fetchUserVideo(object)
                .compose(RxUtils.applyScheduler())
                .compose(RxUtils.handleFKResult())
                .subscribeWith(new FkCommonSubscriber<RootBean<VideoBean>>(mView) {
                    @Override
                    public void onNext(RootBean<VideoBean> Bean) {
                        mView.showVideos(Bean.getData().getEntityList(), offset);
                        mView.hideProgress();
                    }
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mView.hideProgress();
                    }
                })
        );
    }

    @Override
    public void getUserLike(int createId, int offset) {
        // Same body shape as getUserVideo but keyed by createId and sent to fetchUserCollection;
        // results still go to showVideos.
        JsonObject object = new JsonObject();
        object.addProperty("offset", offset);
        object.addProperty("createId", createId);
        addSubscribe(retrofitHelper.fetchUserCollection(object)
                .compose(RxUtils.applyScheduler())
                .compose(RxUtils.handleFKResult())
                .subscribeWith(new FkCommonSubscriber<RootBean<VideoBean>>(mView) {
                    @Override
                    public void onNext(RootBean<VideoBean> Bean) {
                        mView.showVideos(Bean.getData().getEntityList(), offset);
                        mView.hideProgress();
                    }
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mView.hideProgress();
                    }
                })
        );
    }
}
