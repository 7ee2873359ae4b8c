/*
 * Loads a classification list for a parent id, and a ranked video list for a type that pages by
 * offset, and passes each result to its own view method. Both requests send JSON bodies and are
 * tracked with addSubscribe.
 */
package com.evriro.app.presenter.school;

import com.google.gson.JsonObject;
import com.evriro.app.base.RxPresenter;
import com.evriro.app.component.FkCommonSubscriber;
import com.evriro.app.contract.school.MusicianContract;
import com.evriro.app.http.RetrofitHelper;
import com.evriro.app.model.bean.ClassifyBean;
import com.evriro.app.model.bean.RootBean;
import com.evriro.app.model.bean.VideoBean;
import com.evriro.app.utils.RxUtils;

import javax.inject.Inject;

public class MusicianPresenter extends RxPresenter<MusicianContract.View> implements MusicianContract.Presenter {

    /**
     * Injected through the constructor and shared by both requests.
     */
    RetrofitHelper retrofitHelper;

    @Inject
    public MusicianPresenter(RetrofitHelper retrofitHelper) {
        this.retrofitHelper = retrofitHelper;
    }

    @Override
    public void getClassify(int parentId) {
        JsonObject object = new JsonObject();
        object.addProperty("parentId", parentId);
        // Here handleFKResult is composed before applyScheduler, which is the reverse of the order
        // used in getRanking.
        addSubscribe(retrofitHelper.fetchClassifyDetail(object)
                .compose(RxUtils.handleFKResult())
                .compose(RxUtils.applyScheduler())
                .subscribeWith(new FkCommonSubscriber<RootBean<ClassifyBean>>(mView) {
                    @Override
                    public void onNext(RootBean<ClassifyBean> bean) {
                        // Only the classification list goes to the view; parentId is not passed
                        // back.
                        mView.showClassify(bean.getData().getEntityList());
                    }
                }));
    }

    @Override
    public void getRanking(int typeId, final int offset) {
        JsonObject object = new JsonObject();
        object.addProperty("typeId", typeId);
        object.addProperty("offset", offset);
        // typeId selects the list, and offset is both sent with the request and handed back to the
        // view with the result.
        addSubscribe(retrofitHelper.fetchVideos(object)
                .compose(RxUtils.applyScheduler())
                .compose(RxUtils.handleFKResult())
                .subscribeWith(new FkCommonSubscriber<RootBean<VideoBean>>(mView) {
                    @Override
                    public void onNext(RootBean<VideoBean> bean) {
                        mView.showRanking(bean.getData().getEntityList(),offset);
                    }
                }));
    }
}
