/*
 * Loads a user's videos page by page and sends likes on single videos. getContribution posts
 * userId and offset to fetchUserVideo, then hands the entity list and the same offset to the view.
 * vote posts a like for an entity. On success it tells the view which list position was voted and
 * posts two UserEvents on the default EventBus.
 */
package com.evriro.app.presenter.userCneter;

import com.google.gson.JsonObject;
import com.evriro.app.base.RxPresenter;
import com.evriro.app.component.FkCommonSubscriber;
import com.evriro.app.contract.userCneter.ContributionContract;
import com.evriro.app.eventbus.UserEvent;
import com.evriro.app.http.RetrofitHelper;
import com.evriro.app.model.bean.LikeBean;
import com.evriro.app.model.bean.RootBean;
import com.evriro.app.model.bean.VideoBean;
import com.evriro.app.utils.RxUtils;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class ContributionPresenter extends RxPresenter<ContributionContract.View> implements ContributionContract.Presenter {
    RetrofitHelper retrofitHelper;

    @Inject
    public ContributionPresenter(RetrofitHelper retrofitHelper) {
        this.retrofitHelper = retrofitHelper;
    }

    @Override
    public void getContribution(int userId, int offset) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("offset", offset);
        jsonObject.addProperty("userId", userId);
        addSubscribe(retrofitHelper.fetchUserVideo(jsonObject).compose(RxUtils.applyScheduler())
                .compose(RxUtils.handleFKResult())
                .subscribeWith(new FkCommonSubscriber<RootBean<VideoBean>>(mView) {
                    @Override
                    public void onNext(RootBean<VideoBean> videoBeanRootBean) {
                        // The offset from the call is passed back beside the list, so the view can
                        // tell which requested page the entities answer.
                        mView.showContribution(videoBeanRootBean.getData().getEntityList(), offset);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }

                }));
    }

    @Override
    public void vote(int entityId, int position) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("entityId", entityId);
        // entityType is fixed at 2 for every vote sent from here.
        jsonObject.addProperty("entityType", 2);
        addSubscribe(retrofitHelper.Like(jsonObject).compose(RxUtils.applyScheduler())
                .compose(RxUtils.handleFKResult())
                .subscribeWith(new FkCommonSubscriber<RootBean<LikeBean>>() {
                    @Override
                    public void onNext(RootBean<LikeBean> likeBeanRootBean) {
                        // position is never sent to the server; it only travels back to the view
                        // to mark the voted item.
                        mView.resultVote(position);
                        // notify other listeners of the vote
                        EventBus.getDefault().post(new UserEvent(3));
                        // Posted after UserEvent(3), so the two events go out in that order.
                        EventBus.getDefault().post(new UserEvent(UserEvent.refreshTagVideo));
                    }
                }));
    }
}
