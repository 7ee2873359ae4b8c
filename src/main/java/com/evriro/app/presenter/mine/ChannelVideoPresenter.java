/*
 * Drives a channel's video screen: it loads pages of videos, marks a single video or the whole
 * channel as deleted on the server, and files a report against an entity. Each action builds a
 * small JSON body and subscribes through the presenter's subscription list. Deleting a video tells
 * the view which list position to drop. Deleting the channel posts an event on the default
 * EventBus and then asks the view to close.
 */
package com.evriro.app.presenter.mine;

import com.google.gson.JsonObject;
import com.evriro.app.base.RxPresenter;
import com.evriro.app.component.FkCommonSubscriber;
import com.evriro.app.contract.mine.ChannelVideoContract;
import com.evriro.app.eventbus.UserEvent;
import com.evriro.app.http.RetrofitHelper;
import com.evriro.app.model.bean.ChannelVideo;
import com.evriro.app.model.bean.RootBean;
import com.evriro.app.utils.RxUtils;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class ChannelVideoPresenter extends RxPresenter<ChannelVideoContract.View>
        implements ChannelVideoContract.Presenter {

    RetrofitHelper retrofitHelper;

    @Inject
    public ChannelVideoPresenter(RetrofitHelper retrofitHelper) {
        this.retrofitHelper=retrofitHelper;
    }


    @Override
    public void getData(int channelId, int page) {
        // The page number is sent as given and passed back to showData with the result.
        JsonObject data=new JsonObject();
        data.addProperty("channelId",channelId);
        data.addProperty("page",page);
        addSubscribe(retrofitHelper.fetchChannelVideo(data)
                .compose(RxUtils.applyScheduler())
                .compose(RxUtils.handleFKResult())
                .subscribeWith(new FkCommonSubscriber<RootBean<ChannelVideo>>() {
                    @Override
                    public void onNext(RootBean<ChannelVideo> bean) {
                        mView.showData(bean.getData(),page);
                    }
                }));
    }

    @Override
    public void deleteVideo(int videoId, int position) {
        JsonObject data =new JsonObject();
        // Deletion goes through the update endpoint with a deleted flag set to true, not through a
        // separate delete call.
        data.addProperty("id",videoId);
        data.addProperty("deleted",true);
        addSubscribe(retrofitHelper.fetchChannelVideoUpDate(data)
                .compose(RxUtils.applyScheduler())
                .compose(RxUtils.handleFKResultRootBean())
                .subscribeWith(new FkCommonSubscriber<RootBean>() {
                    @Override
                    public void onNext(RootBean bean) {
                        mView.showMsg(bean.getMsg());
                        // The server's message is shown first, then the view removes the item at
                        // the position the caller passed in, which is not checked here.
                        mView.deleted(position);
                    }
                }));
    }

    @Override
    public void deleteChannel(int channelId) {
        JsonObject data =new JsonObject();
        data.addProperty("id",channelId);
        data.addProperty("deleted",true);
        addSubscribe(retrofitHelper.fetchChannelUpdate(data)
                .compose(RxUtils.applyScheduler())
                .compose(RxUtils.handleFKResultRootBean())
                .subscribeWith(new FkCommonSubscriber<RootBean>() {
                    @Override
                    public void onNext(RootBean bean) {
                        // A UserEvent built with 100 goes to the default bus for other
                        // subscribers, then the view is closed.
                        EventBus.getDefault().post(new UserEvent(100));
                        mView.close();
                    }
                }));
    }

    @Override
    public void reports(int entityId, String content) {
        JsonObject data =new JsonObject();
        data.addProperty("entityId",entityId);
        data.addProperty("entityType",3);
        data.addProperty("content",content);
        addSubscribe(retrofitHelper.reports(data)
                .compose(RxUtils.applyScheduler())
                .subscribeWith(new FkCommonSubscriber<RootBean>(mView) {
                    @Override
                    public void onNext(RootBean bean) {
                        // On success only the server's message is shown, and no list state
                        // changes.
                        mView.showMsg(bean.getMsg());
                    }
                }));
    }
}
