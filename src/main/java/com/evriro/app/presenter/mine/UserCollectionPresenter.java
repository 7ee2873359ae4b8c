/*
 * Fetches a page of the user's collected videos and hands the entity list to the view.
 */
package com.evriro.app.presenter.mine;

import com.google.gson.JsonObject;
import com.evriro.app.base.RxPresenter;
import com.evriro.app.component.FkCommonSubscriber;
import com.evriro.app.contract.mine.UserCollectionContract;
import com.evriro.app.http.RetrofitHelper;
import com.evriro.app.model.bean.RootBean;
import com.evriro.app.model.bean.VideoBean;
import com.evriro.app.utils.RxUtils;

import javax.inject.Inject;

public class UserCollectionPresenter extends RxPresenter<UserCollectionContract.View> implements UserCollectionContract.Presenter {

    RetrofitHelper retrofitHelper;

    @Inject
    public UserCollectionPresenter(RetrofitHelper retrofitHelper) {
        this.retrofitHelper = retrofitHelper;
    }

    @Override
    public void getData(int offset, int createId) {
        // The request body holds offset and createId exactly as given, with no defaults applied.
        JsonObject object = new JsonObject();
        object.addProperty("offset", offset);
        object.addProperty("createId", createId);
        addSubscribe(retrofitHelper.fetchUserCollection(object).compose(RxUtils.applyScheduler())
                .compose(RxUtils.handleFKResult())
                .subscribeWith(new FkCommonSubscriber<RootBean<VideoBean>>(mView) {
                    @Override
                    public void onNext(RootBean<VideoBean> rootBean) {
                        // The offset captured from the call is passed back with the list, so the
                        // view can match the entities to the page it requested.
                        mView.showData(rootBean.getData().getEntityList(), offset);
                    }
                }));
    }
}
