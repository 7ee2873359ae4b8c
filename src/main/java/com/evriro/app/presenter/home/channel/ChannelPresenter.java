/*
 * Loads channel data for the view and adds or removes votes. Each method builds a request, sends
 * it through RetrofitHelper, applies the RxUtils applyScheduler and result-handling transformers,
 * and passes the unwrapped data to mView. Every subscription is handed to addSubscribe from
 * RxPresenter. mView is read inside the callbacks, so a view must be attached when results arrive.
 * After a successful vote or disVote, two UserEvent messages go to the default EventBus. Only
 * getTrend passes the view to its subscriber and hides progress on error.
 */
package com.evriro.app.presenter.home.channel;

import com.google.gson.JsonObject;
import com.evriro.app.base.RxPresenter;
import com.evriro.app.component.FkCommonSubscriber;
import com.evriro.app.contract.home.channel.ChannelContract;
import com.evriro.app.eventbus.UserEvent;
import com.evriro.app.http.RetrofitHelper;
import com.evriro.app.http.exception.ApiException;
import com.evriro.app.model.bean.ClassifyBean;
import com.evriro.app.model.bean.LikeBean;
import com.evriro.app.model.bean.RootBean;
import com.evriro.app.model.bean.VideoBean;
import com.evriro.app.utils.RxUtils;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class ChannelPresenter extends RxPresenter<ChannelContract.View> implements ChannelContract.Presenter {

    /**
     * Set once by the injected constructor and used for every request in this class.
     */
    RetrofitHelper retrofitHelper;

    @Inject
    public ChannelPresenter(RetrofitHelper retrofitHelper) {
        this.retrofitHelper = retrofitHelper;
    }

    @Override
    public void getChannel() {

        // Only the entity list inside the response data reaches showChannel.
        addSubscribe(retrofitHelper.fetchClassify()
                .compose(RxUtils.applyScheduler())
                .compose(RxUtils.handleFKResult())
                .subscribeWith(new FkCommonSubscriber<RootBean<ClassifyBean>>() {
                    @Override
                    public void onNext(RootBean<ClassifyBean> bean) {
                        mView.showChannel(bean.getData().getEntityList());
                    }

                }));
    }

    @Override
    public void getTrend(int typeId, int offset) {
        // Request body for one page. For example, typeId 5 and offset 20 become
        // {"typeId":5,"offset":20}.
        JsonObject object = new JsonObject();
        object.addProperty("typeId", typeId);
        object.addProperty("offset", offset);
        addSubscribe(retrofitHelper.fetchVideos(object)
                .compose(RxUtils.applyScheduler())
                .compose(RxUtils.handleFKResult())
                .subscribeWith(new FkCommonSubscriber<RootBean<VideoBean >>(mView) {
                    @Override
                    public void onNext(RootBean<VideoBean> bean) {
                        // The offset from the call goes back unchanged with the list, so the view
                        // learns which slice the items belong to.
                        mView.showTrend(bean.getData().getEntityList(),offset);
                    }

                    @Override
                    protected void onError(ApiException e) {
                        // The base error handling runs first. Progress is then hidden so that a
                        // failed load does not leave the loading state shown.
                        super.onError(e);
                        mView.hideProgress();
                    }

                }));
    }

    @Override
    public void vote(int record, int position) {
        JsonObject object = new JsonObject();
        object.addProperty("entityId", record);
        // The entity type is fixed at 2 in both vote and disVote, and entityId carries the record
        // id.
        object.addProperty("entityType", 2);
        addSubscribe(retrofitHelper.Like(object)
                .compose(RxUtils.applyScheduler())
                .compose(RxUtils.handleFKResult())
                .subscribeWith(new FkCommonSubscriber<RootBean<LikeBean>>() {
                    @Override
                    public void onNext(RootBean<LikeBean> bean) {
                        // Position tells the view which item to update, and true marks the vote as
                        // added.
                        mView.resultVote(position,true);
                        // Both events are posted only on success, after the view has been told.
                        EventBus.getDefault().post(new UserEvent(3));
                        EventBus.getDefault().post(new UserEvent(UserEvent.refreshTagVideo));

                    }


                }));
    }

    @Override
    public void disVote(int record, int position) {
        JsonObject object = new JsonObject();
        object.addProperty("entityId", record);
        object.addProperty("entityType", 2);
        addSubscribe(retrofitHelper.disLike(object)
                .compose(RxUtils.applyScheduler())
                .compose(RxUtils.handleFKResultRootBean())
                .subscribeWith(new FkCommonSubscriber<RootBean>() {

                    @Override
                    public void onNext(RootBean bean) {
                        // false marks the vote at this position as removed.
                        mView.resultVote(position,false);
                        EventBus.getDefault().post(new UserEvent(3));
                        EventBus.getDefault().post(new UserEvent(UserEvent.refreshTagVideo));
                    }

                }));
    }
}
