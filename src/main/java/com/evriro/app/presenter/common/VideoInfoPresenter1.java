/*
 * Presenter for a video detail screen. Each public method either builds a JSON request body or
 * takes one from the caller, sends it through RetrofitHelper, and runs the result through the
 * RxUtils transformers. Most success paths then hand the data to the bound view, and every
 * subscription is registered with addSubscribe. The only state shared between calls is the entity
 * id last passed to getComment, which addComment later uses to reload the comment list. Follow,
 * like and unlike also post UserEvent objects on the default EventBus to other subscribers.
 */
package com.evriro.app.presenter.common;

import com.google.gson.JsonObject;
import com.evriro.app.base.RxPresenter;
import com.evriro.app.component.FkCommonSubscriber;
import com.evriro.app.contract.common.VideoInfoContract1;
import com.evriro.app.eventbus.UserEvent;
import com.evriro.app.http.RetrofitHelper;
import com.evriro.app.model.bean.CollectBean;
import com.evriro.app.model.bean.CommentBean;
import com.evriro.app.model.bean.LikeBean;
import com.evriro.app.model.bean.Poll;
import com.evriro.app.model.bean.RootBean;
import com.evriro.app.model.bean.VideoBean;
import com.evriro.app.utils.RxUtils;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class VideoInfoPresenter1 extends RxPresenter<VideoInfoContract1.View> implements VideoInfoContract1.Presenter {

    /**
     * Set once by the injected constructor; every request in this class goes through it.
     */
    RetrofitHelper retrofitHelper;
    /**
     * Entity id of the comment list last requested by getComment. addComment reloads comments for
     * this id, so it holds the int default 0 until getComment has run at least once.
     */
    int id;


    @Inject
    public VideoInfoPresenter1(RetrofitHelper retrofitHelper) {
        this.retrofitHelper = retrofitHelper;
    }

    /**
     * Wraps the id in a one-field body, e.g. id 42 becomes {"id":42}, and passes the response's
     * data object straight to showVideoInfo.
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
                    public void onNext(RootBean<VideoBean.EntityListBean> videoBeanRootBean) {
                        mView.showVideoInfo(videoBeanRootBean.getData());
                    }
                }));
    }

    /**
     * Requests recommendations for the given id and shows only the entity list inside the returned
     * VideoBean, not the VideoBean itself.
     */
    @Override
    public void getVideoList(int id, int page) {
        addSubscribe(retrofitHelper.fetchVideoRecommend(id)
                .compose(RxUtils.applyScheduler())
                .compose(RxUtils.handleFKResult())
                .subscribeWith(new FkCommonSubscriber<RootBean<VideoBean>>() {
                    @Override
                    public void onNext(RootBean<VideoBean> videoBeanRootBean) {
                        mView.showVideoList(videoBeanRootBean.getData().getEntityList());
                    }
                }));
    }

    /**
     * On success reports true to resultAtt and posts a UserEvent with code 3. disAtt below reports
     * false and posts no event.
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
                    public void onNext(RootBean rootBean) {
                        mView.resultAtt(true);
                        EventBus.getDefault().post(new UserEvent(3));
                    }
                }));
    }

    /**
     * Sends the same body shape as addAtt to the unfollow endpoint; success reports false to
     * resultAtt.
     */
    @Override
    public void disAtt(int entityId) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("entityId", entityId);
        addSubscribe(retrofitHelper.disAtt(jsonObject)
                .compose(RxUtils.applyScheduler())
                .compose(RxUtils.handleFKResultRootBean())
                .subscribeWith(new FkCommonSubscriber<RootBean>(mView) {
                    @Override
                    public void onNext(RootBean rootBean) {
                        mView.resultAtt(false);
                    }
                }));
    }

    /**
     * A status of 1 short-circuits to a local message and sends no request. Any other status sends
     * collectionType 2 with the entity id, and the success callback does nothing with the returned
     * CollectBean.
     */
    @Override
    public void addCollect(int entityId, int status) {
        if (status == 1) {
            mView.showMsg("已经收藏");
        } else {
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("collectionType", 2);
            jsonObject.addProperty("entityId", entityId);
            addSubscribe(retrofitHelper.addCollect(jsonObject)
                    .compose(RxUtils.applyScheduler())
                    .compose(RxUtils.handleFKResult())
                    .subscribeWith(new FkCommonSubscriber<RootBean<CollectBean>>(mView) {
                        @Override
                        public void onNext(RootBean<CollectBean> rootBean) {

                        }
                    }));
        }
    }

    /**
     * Sends entityType 2 with the id. On success it marks the view as liked and posts two
     * UserEvents, code 3 then refreshTagVideo; disVote posts the same pair after unliking.
     */
    @Override
    public void like(int entityId) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("entityId", entityId);
        jsonObject.addProperty("entityType", 2);
        addSubscribe(retrofitHelper.Like(jsonObject)
                .compose(RxUtils.applyScheduler())
                .compose(RxUtils.handleFKResult())
                .subscribeWith(new FkCommonSubscriber<RootBean<LikeBean>>() {
                    @Override
                    public void onNext(RootBean<LikeBean> likeBeanRootBean) {
                        mView.resultLike(true);
                        EventBus.getDefault().post(new UserEvent(3));
                        EventBus.getDefault().post(new UserEvent(UserEvent.refreshTagVideo));
                    }
                }));
    }

    /**
     * Same body as like but sent to the disLike endpoint; success reports false to resultLike.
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
                    public void onNext(RootBean rootBean) {
                        mView.resultLike(false);
                        EventBus.getDefault().post(new UserEvent(3));
                        EventBus.getDefault().post(new UserEvent(UserEvent.refreshTagVideo));
                    }
                }));
    }

    /**
     * The returned Poll decides the outcome. When isCanPoll() is false the view gets a popup with
     * getCountCanShare(); otherwise the vote count display is set to 0 and a success message is
     * shown. For example, a Poll whose isCanPoll() is false and getCountCanShare() is 3 leads only
     * to showVotePopup(3).
     */
    @Override
    public void voteVideo(int videoId, int userId, int videoUserId) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("videoId", videoId);
        jsonObject.addProperty("userId", userId);
        jsonObject.addProperty("videoUserId", videoUserId);
        addSubscribe(retrofitHelper.vote1(jsonObject)
                .compose(RxUtils.applyScheduler())
                .compose(RxUtils.handleFKResult())
                .subscribeWith(new FkCommonSubscriber<RootBean<Poll>>(mView) {
                    @Override
                    public void onNext(RootBean<Poll> pollRootBean) {
                        if (!pollRootBean.getData().isCanPoll()){
                            mView.showVotePopup(pollRootBean.getData().getCountCanShare());
                        }else {
                            mView.showVoteNum(0);
                            mView.showMsg("投票成功!");
                        }
                    }
                }));
    }

    /**
     * Stores entityId in the id field before building the request, so a later addComment reloads
     * this same list. offset is final so the anonymous subscriber can pass it unchanged to
     * showComment. The view therefore receives the offset the request used, e.g. 0 when called
     * from addComment.
     */
    @Override
    public void getComment(int entityId, final int offset) {
        this.id = entityId;
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("entityId", id);
        jsonObject.addProperty("entityType","2");
        jsonObject.addProperty("offset", offset);
        addSubscribe(retrofitHelper.fetchComment(jsonObject)
                .compose(RxUtils.applyScheduler())
                .compose(RxUtils.handleFKResult())
                .subscribeWith(new FkCommonSubscriber<RootBean<CommentBean>>(mView) {
                    @Override
                    public void onNext(RootBean<CommentBean> o) {
                        mView.showComment(o.getData(), offset);
                    }
                }));
    }

    /**
     * Takes a body built by the caller. Progress is shown before the request and hidden on both
     * success and error, so the indicator is cleared either way.
     */
    @Override
    public void addComment(JsonObject jsonObject) {
        mView.showProgress();
        addSubscribe(retrofitHelper.addComment(jsonObject)
                .compose(RxUtils.applyScheduler())
                .compose(RxUtils.handleFKResult())
                .subscribeWith(new FkCommonSubscriber<RootBean<CommentBean.EntityListBean>>(mView) {
                    @Override
                    public void onNext(RootBean<CommentBean.EntityListBean> o) {
                        // Reloads comments from offset 0 for the id stored by the last getComment
                        // call, then clears the input.
                        getComment(id, 0);
                        mView.clearText();
                        mView.hideProgress();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Calls the base handler first so its error handling still runs before the
                        // progress indicator is hidden.
                        super.onError(e);
                        mView.hideProgress();
                    }
                }));
    }

    /**
     * Sends the caller's body to the barrage endpoint; the result is not passed to the view.
     */
    @Override
    public void sendBarrage(JsonObject jsonObject) {
        addSubscribe(retrofitHelper.fetchBarrage(jsonObject)
                .compose(RxUtils.applyScheduler())
                .compose(RxUtils.handleFKResultRootBean())
                .subscribeWith(new FkCommonSubscriber<RootBean>() {
                    @Override
                    public void onNext(RootBean rootBean) {
                    }
                }));
    }

    /**
     * Reports a share of entity type 2 with the caller's shareType string. On success it shows a
     * confirmation message and then calls onShared.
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
                    public void onNext(RootBean rootBean) {
                        mView.showMsg("分享上报成功");
                        mView.onShared();
                    }
                }));
    }

    /**
     * Builds a barrage body with fixed style values (color #FFFFFF, font size 16, type 1), plus
     * the text, timeSecond as sendTime, and the video id. Nothing is shown on success.
     */
    @Override
    public void addBarrage(String text, long timeSecond, int videoId) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("color", "#FFFFFF");
        jsonObject.addProperty("content", text);
        jsonObject.addProperty("fontSize", 16);
        jsonObject.addProperty("sendTime", timeSecond);
        jsonObject.addProperty("type", 1);
        jsonObject.addProperty("videoId", videoId);
        addSubscribe(retrofitHelper.addBarrage(jsonObject)
                .compose(RxUtils.applyScheduler())
                .compose(RxUtils.handleFKResult())
                .subscribeWith(new FkCommonSubscriber<RootBean<Boolean>>() {
                    @Override
                    public void onNext(RootBean<Boolean> booleanRootBean) {

                    }
                }));
    }

}
