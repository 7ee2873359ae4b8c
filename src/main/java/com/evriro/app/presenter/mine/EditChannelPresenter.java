/*
 * Creates and edits channels through the network and reports the outcome. insertData posts the
 * name, description and publicity flag, then stamps a default cover address built from Constants
 * onto the returned channel before handing it to the view. upDate posts the same fields plus the
 * channel id. On success it builds a local channel object from its own arguments, broadcasts it on
 * the default EventBus together with a UserEvent, and closes the view.
 */
package com.evriro.app.presenter.mine;

import com.google.gson.JsonObject;
import com.evriro.app.base.RxPresenter;
import com.evriro.app.cons.Constants;
import com.evriro.app.component.FkCommonSubscriber;
import com.evriro.app.contract.mine.EditChannelContract;
import com.evriro.app.eventbus.ChannelEvent;
import com.evriro.app.eventbus.UserEvent;
import com.evriro.app.http.RetrofitHelper;
import com.evriro.app.model.bean.Channel;
import com.evriro.app.model.bean.RootBean;
import com.evriro.app.utils.RxUtils;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class EditChannelPresenter extends RxPresenter<EditChannelContract.View> implements EditChannelContract.Presenter{
    @Inject
    public EditChannelPresenter(RetrofitHelper retrofitHelper) {
        this.retrofitHelper = retrofitHelper;
    }

    /**
     * Assigned once in the constructor; every request in this class goes through it.
     */
    RetrofitHelper retrofitHelper;
    @Override
    public void insertData(String channelName, String description, boolean isPublic) {
        JsonObject object = new JsonObject();
        object.addProperty("channelName",channelName);
        object.addProperty("channelDescription",description);
        object.addProperty("publicity",isPublic);
        addSubscribe(retrofitHelper.fetchChannelInsert(object)
                .compose(RxUtils.applyScheduler())
                .compose(RxUtils.handleFKResult())
                .subscribeWith(new FkCommonSubscriber<RootBean<Channel.PageDataBean>>(){
                    @Override
                    public void onNext(RootBean<Channel.PageDataBean> pageDataBeanRootBean) {
                        // The cover in the server's result is overwritten with the default image
                        // address, assembled from the bucket and endpoint constants. The view
                        // therefore always receives a newly created channel with that default
                        // cover.
                        pageDataBeanRootBean.getData().setCoverUrl("https://" + Constants.BUCKET + "." + Constants.END_POINT + "/other/channel_cover_default.jpg");
                        mView.showData(pageDataBeanRootBean.getData());
                    }
                }));

    }

    @Override
    public void upDate(final int id, final String channelName, final String channelDescription, final boolean publicity) {
        JsonObject object = new JsonObject();
        object.addProperty("id",id);
        object.addProperty("channelName",channelName);
        object.addProperty("channelDescription",channelDescription);
        object.addProperty("publicity",publicity);
        addSubscribe(retrofitHelper.fetchChannelUpdate(object)
                .compose(RxUtils.applyScheduler())
                .compose(RxUtils.handleFKResultRootBean())
                .subscribeWith(new FkCommonSubscriber<RootBean>(){
                    @Override
                    public void onNext(RootBean bean) {
                        // The event object carries the name, description and publicity but not the
                        // id. Subscribers must already know which channel is being edited.
                        Channel.PageDataBean pageDataBean = new Channel.PageDataBean();
                        pageDataBean.setChannelName(channelName);
                        pageDataBean.setChannelDescription(channelDescription);
                        pageDataBean.setPublicity(publicity);
                        EventBus.getDefault().post(new ChannelEvent(ChannelEvent.updateChannelInfo,pageDataBean));
                        // The channel event is posted first, then the user event, and only then
                        // does the view close.
                        EventBus.getDefault().post(new UserEvent(100));
                        mView.close();
                    }
                }));

    }
}
