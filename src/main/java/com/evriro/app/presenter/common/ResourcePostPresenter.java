/*
 * Presenter for a video resource screen that turns view actions into network calls and pushes the
 * replies back to the view. Most methods build a Gson JsonObject body, pass it to a RetrofitHelper
 * call, apply RxUtils.applyScheduler and either handleFKResult or handleFKResultRootBean, then
 * subscribe with an FkCommonSubscriber whose onNext calls the view. Each subscription is handed to
 * addSubscribe from RxPresenter. The view is reached through the inherited mView field, which the
 * onNext handlers use directly. Several successful calls also post a UserEvent on the default
 * EventBus, so other subscribers to that bus hear about these changes.
 */
package com.evriro.app.presenter.common;

import com.google.gson.JsonObject;
import com.evriro.app.base.RxPresenter;
import com.evriro.app.component.FkCommonSubscriber;
import com.evriro.app.contract.common.ResourcePostContract;
import com.evriro.app.eventbus.UserEvent;
import com.evriro.app.http.RetrofitHelper;
import com.evriro.app.model.bean.Channel;
import com.evriro.app.model.bean.CommentBean;
import com.evriro.app.model.bean.LikeBean;
import com.evriro.app.model.bean.RootBean;
import com.evriro.app.model.bean.VideoBean;
import com.evriro.app.utils.RxUtils;
import com.evriro.app.utils.SharedPreferencesUtil;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class ResourcePostPresenter extends RxPresenter<ResourcePostContract.View> implements ResourcePostContract.Presenter {
    /**
     * Used for every network call made here. It is assigned once in the injected constructor and
     * never replaced.
     */
    RetrofitHelper retrofitHelper;
    /**
     * Read only in getChannel, which takes the user id from here rather than from the caller.
     */
    SharedPreferencesUtil sharedPreferencesUtil;

    /**
     * Dagger calls this through ResourcePostPresenter_Factory, which supplies both arguments from
     * its providers.
     */
    @Inject
    public ResourcePostPresenter(RetrofitHelper retrofitHelper, SharedPreferencesUtil sharedPreferencesUtil) {
        this.retrofitHelper = retrofitHelper;
        this.sharedPreferencesUtil = sharedPreferencesUtil;
    }

    /**
     * Fetches a single video by id and passes only the data part of the reply to showVideoInfo.
     * This subscriber is built with mView, as are those in addAtt, disAtt, getComment, addComment
     * and deleteVideo. The like, share, delete-comment and channel calls use the no-argument
     * constructor.
     */
    @Override
    public void getVideoInfo(int id) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("id", id);
        addSubscribe(retrofitHelper.fetchVideoInfo(jsonObject)
                .compose(RxUtils.applyScheduler())
                .compose(RxUtils.handleFKResult())
                .subscribeWith(new FkCommonSubscriber<RootBean<VideoBean.EntityListBean>>(mView) {
                    @Override
                    public void onNext(RootBean<VideoBean.EntityListBean> bean) {
                        mView.showVideoInfo(bean.getData());
                    }
                }));

    }

    /**
     * On success this reports resultAtt(true) to the view and then posts UserEvent(3). disAtt, by
     * contrast, posts no event at all.
     */
    @Override
    public void addAtt(int entityId) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("entityId", entityId);
        addSubscribe(retrofitHelper.addAtt(jsonObject)
                .compose(RxUtils.applyScheduler())
                .compose(RxUtils.handleFKResult())
                .subscribeWith(new FkCommonSubscriber<RootBean>(mView) {
                    @Override
                    public void onNext(RootBean bean) {
                        mView.resultAtt(true);
                        EventBus.getDefault().post(new UserEvent(3));
                    }

                }));

    }

    @Override
    public void disAtt(int entityId) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("entityId", entityId);
        // Uses handleFKResultRootBean rather than handleFKResult. Because onNext ignores the reply
        // body, every reply that reaches onNext yields resultAtt(false).
        addSubscribe(retrofitHelper.disAtt(jsonObject)
                .compose(RxUtils.applyScheduler())
                .compose(RxUtils.handleFKResultRootBean())
                .subscribeWith(new FkCommonSubscriber<RootBean>(mView) {
                    @Override
                    public void onNext(RootBean bean) {
                        mView.resultAtt(false);
                    }
                }));

    }

    @Override
    public void voteVideo(int entityId) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("entityId", entityId);
        // The same Like endpoint is shared with likeCommend, and only entityType tells the two
        // apart: 2 here and 3 there.
        jsonObject.addProperty("entityType", 2);
        addSubscribe(retrofitHelper.Like(jsonObject)
                .compose(RxUtils.applyScheduler())
                .compose(RxUtils.handleFKResult())
                .subscribeWith(new FkCommonSubscriber<RootBean<LikeBean>>() {
                    @Override
                    public void onNext(RootBean<LikeBean> bean) {
                        mView.resultLike(true);
                        // Liking and unliking both post UserEvent(3) and then
                        // UserEvent.refreshTagVideo. Following posts only 3.
                        EventBus.getDefault().post(new UserEvent(3));
                        EventBus.getDefault().post(new UserEvent(UserEvent.refreshTagVideo));

                    }
                }));

    }

    /**
     * Mirror of voteVideo. It sends the same body to disLike through handleFKResultRootBean, then
     * calls resultLike(false) on success and posts the same two events.
     */
    @Override
    public void disVote(int entityId) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("entityId", entityId);
        jsonObject.addProperty("entityType", 2);
        addSubscribe(retrofitHelper.disLike(jsonObject)
                .compose(RxUtils.applyScheduler())
                .compose(RxUtils.handleFKResultRootBean())
                .subscribeWith(new FkCommonSubscriber<RootBean>() {
                    @Override
                    public void onNext(RootBean bean) {
                        mView.resultLike(false);
                        EventBus.getDefault().post(new UserEvent(3));
                        EventBus.getDefault().post(new UserEvent(UserEvent.refreshTagVideo));


                    }
                }));

    }

    /**
     * Read only by getComment. voteVideo, disVote and shareReport write the literal 2 instead, so
     * changing this field affects comment loading alone.
     */
    int entityType = 2;

    /**
     * 获取视频评论
     *
     * @param entityId
     * @param offset
     */
    @Override
    public void getComment(int entityId, int offset) {
        // The request pins orderBy to 1 and replyId to 0, so callers choose only the entity and
        // the offset. The offset captured here is passed back to showComment together with the
        // data.
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("entityId", entityId);
        jsonObject.addProperty("entityType", entityType);
        jsonObject.addProperty("offset", offset);
        jsonObject.addProperty("orderBy", 1);
        jsonObject.addProperty("replyId", 0);
        addSubscribe(retrofitHelper.fetchComment(jsonObject)
                .compose(RxUtils.applyScheduler())
                .compose(RxUtils.handleFKResult())
                .subscribeWith(new FkCommonSubscriber<RootBean<CommentBean>>(mView) {
                    @Override
                    public void onNext(RootBean<CommentBean> bean) {
                        mView.showComment(bean.getData(), offset);
                    }
                }));

    }

    /**
     * 发布评论
     *
     * @param jsonObject
     */

    @Override
    public void addComment(JsonObject jsonObject) {
        // The caller supplies the full request body, which is sent unchanged. On success the steps
        // run in a fixed order: post refreshTagVideo, show the message, call insertComment with
        // the comment the server returned, then call clearText.
        addSubscribe(retrofitHelper.addComment(jsonObject)
                .compose(RxUtils.applyScheduler())
                .compose(RxUtils.handleFKResult())
                .subscribeWith(new FkCommonSubscriber<RootBean<CommentBean.EntityListBean>>(mView) {
                    @Override
                    public void onNext(RootBean<CommentBean.EntityListBean> bean) {
                        EventBus.getDefault().post(new UserEvent(UserEvent.refreshTagVideo));
                        mView.showMsg("发布评论成功！");
                        mView.insertComment(bean.getData());
                        mView.clearText();


                    }
                }));

    }


    /**
     * shareType is forwarded exactly as given, with entityType fixed at 2. On success the view
     * first shows a message and then onShared runs.
     */
    @Override
    public void shareReport(int entityId, String shareType) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("entityId", entityId);
        jsonObject.addProperty("entityType", 2);
        jsonObject.addProperty("shareType", shareType);
        addSubscribe(retrofitHelper.shareReport(jsonObject)
                .compose(RxUtils.handleFKResultRootBean())
                .compose(RxUtils.applyScheduler())
                .subscribeWith(new FkCommonSubscriber<RootBean>() {
                    @Override
                    public void onNext(RootBean bean) {
                        mView.showMsg("分享上报成功");
                        mView.onShared();


                    }

                }));
    }

    /**
     * 对评论点赞
     *
     * @param entityId
     * @param position
     */
    @Override
    public void likeCommend(int entityId, final int position) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("entityId", entityId);
        jsonObject.addProperty("entityType", 3);
        // position is never sent to the server. It is captured by the subscriber, so
        // onLickedCommend receives the same position the caller passed.
        addSubscribe(retrofitHelper.Like(jsonObject)
                .compose(RxUtils.applyScheduler())
                .compose(RxUtils.handleFKResult())
                .subscribeWith(new FkCommonSubscriber<RootBean<LikeBean>>() {
                    @Override
                    public void onNext(RootBean<LikeBean> bean) {
                        mView.onLickedCommend(position);
                    }
                }));
    }

    /**
     * 删除视频评论
     *
     * @param commentId
     * @param position
     */
    @Override
    public void deleteVideoComment(int commentId, final int position) {
        // onNext and onError below hide this progress again.
        mView.showProgress();
        // commentId is passed to deleteComment directly rather than inside a JSON body.
        addSubscribe(retrofitHelper.deleteComment(commentId)
                .compose(RxUtils.applyScheduler())
                .compose(RxUtils.handleFKResult())
                .subscribeWith(new FkCommonSubscriber<RootBean<Boolean>>() {
                    @Override
                    public void onNext(RootBean<Boolean> bean) {
                        mView.hideProgress();
                        // onDeleteComment runs only when the reply data is true. A false reply
                        // just hides the progress and makes no further view call.
                        if (bean.getData())
                            mView.onDeleteComment(position);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mView.hideProgress();
                    }
                }));
    }

    /**
     * 通道列表加载
     *
     * @param page
     */
    @Override
    public void getChannel(final int page) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("page", page);
        // page is passed back to showCollect along with the data, while userId comes from
        // SharedPreferencesUtil.
        jsonObject.addProperty("userId", sharedPreferencesUtil.getUserId());
        addSubscribe(retrofitHelper.fetchChannel(jsonObject)
                .compose(RxUtils.applyScheduler())
                .compose(RxUtils.handleFKResult())
                .subscribeWith(new FkCommonSubscriber<RootBean<Channel>>() {
                    @Override
                    public void onNext(RootBean<Channel> bean) {
                        mView.showCollect(bean.getData(), page);
                    }
                }));
    }


    @Override
    public void addCollect(int channelId, int videoId) {

    }

    /**
     * 插入视频到通道
     *
     * @param channelId
     * @param videoId
     */
    @Override
    public void addChannelVideo(int channelId, int videoId) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("channelId", channelId);
        jsonObject.addProperty("videoId", videoId);

        // Shows the server's own message from bean.getMsg() instead of fixed text, then calls
        // onCollected.
        addSubscribe(retrofitHelper.insertChannelVideo(jsonObject)
                .compose(RxUtils.applyScheduler())
                .compose(RxUtils.handleFKResultRootBean())
                .subscribeWith(new FkCommonSubscriber<RootBean>() {
                    @Override
                    public void onNext(RootBean bean) {
                        mView.showMsg(bean.getMsg());
                        mView.onCollected();

                    }
                }));
    }

    /**
     * 删除视频
     *
     * @param videoId
     */
    @Override
    public void deleteVideo(int videoId) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("videoId", videoId);
        addSubscribe(retrofitHelper.deleteVideo(jsonObject)
                .compose(RxUtils.applyScheduler())
                .compose(RxUtils.handleFKResultRootBean())
                .subscribeWith(new FkCommonSubscriber<RootBean>(mView) {
                    @Override
                    public void onNext(RootBean bean) {
                        mView.showMsg("删除成功！");
                        // UserEvent(1) is posted on the default bus after the message and before
                        // mView.finish() is called.
                        EventBus.getDefault().post(new UserEvent(1));
                        mView.finish();

                    }
                }));
    }


}
