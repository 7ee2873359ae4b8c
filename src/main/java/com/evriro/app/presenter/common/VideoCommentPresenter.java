/*
 * Loads, posts, deletes and likes comments on one entity and sends barrage messages, each through
 * a RetrofitHelper call passed through RxUtils.applyScheduler and a result handler. The entity is
 * identified by entityType, set through setEntityType, and by id, stored by getComment and
 * getChildComment. addChildComment later reuses that stored id to reload the replies. Offsets and
 * list positions come from the caller and are handed back to the view unchanged.
 */
package com.evriro.app.presenter.common;

import com.google.gson.JsonObject;
import com.evriro.app.base.RxPresenter;
import com.evriro.app.component.FkCommonSubscriber;
import com.evriro.app.contract.common.VideoCommentContract;
import com.evriro.app.eventbus.UserEvent;
import com.evriro.app.http.RetrofitHelper;
import com.evriro.app.model.bean.CommentBean;
import com.evriro.app.model.bean.LikeBean;
import com.evriro.app.model.bean.RootBean;
import com.evriro.app.model.db.RealmHelper;
import com.evriro.app.utils.RxUtils;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class VideoCommentPresenter extends RxPresenter<VideoCommentContract.View> implements VideoCommentContract.Presenter {
    RetrofitHelper retrofitHelper;
    RealmHelper realmHelper;
    int commentId;
    /**
     * Set this before the first fetch; if it is never set, requests carry the int default of 0.
     */
    int entityType;
    /**
     * Entity id of the latest fetch, overwritten by every getComment and getChildComment call.
     */
    int id;

    public void setEntityType(int entityType) {
        this.entityType = entityType;
    }

    @Inject
    public VideoCommentPresenter(RetrofitHelper retrofitHelper, RealmHelper realmHelper) {
        this.retrofitHelper = retrofitHelper;
        this.realmHelper = realmHelper;
    }

    /**
     * Sends replyId 0 and orderBy 1, whereas getChildComment sends the parent comment's id as
     * replyId. The offset is returned to showData together with the data.
     */
    @Override
    public void getComment(int id, int offset) {
        this.id = id;
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("entityId", this.id);
        jsonObject.addProperty("entityType", this.entityType);
        jsonObject.addProperty("offset", offset);
        jsonObject.addProperty("orderBy", 1);
        jsonObject.addProperty("replyId", 0);
        addSubscribe(retrofitHelper.fetchComment(jsonObject)
                .compose(RxUtils.applyScheduler())
                .compose(RxUtils.handleFKResult())
                .subscribeWith(new FkCommonSubscriber<RootBean<CommentBean>>(mView) {
                    @Override
                    public void onNext(RootBean<CommentBean> commentBeanRootBean) {
                        mView.showData(commentBeanRootBean.getData(), offset);
                    }
                }));
    }

    @Override
    public void getChildComment(int id, int replyId, int offset) {
        // Progress is shown before the request and hidden in onNext. Apart from replyId, the
        // request body matches getComment's.
        mView.showProgress();
        this.id = id;
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("entityId", this.id);
        jsonObject.addProperty("entityType", this.entityType);
        jsonObject.addProperty("offset", offset);
        jsonObject.addProperty("orderBy", 1);
        jsonObject.addProperty("replyId", replyId);
        addSubscribe(retrofitHelper.fetchComment(jsonObject)
                .compose(RxUtils.applyScheduler())
                .compose(RxUtils.handleFKResult())
                .subscribeWith(new FkCommonSubscriber<RootBean<CommentBean>>(mView) {
                    @Override
                    public void onNext(RootBean<CommentBean> commentBeanRootBean) {
                        mView.showData(commentBeanRootBean.getData(), offset);
                        mView.hideProgress();
                    }
                }));
    }

    @Override
    public void addChildComment(JsonObject jsonObject, int commentId) {
        addSubscribe(retrofitHelper.addComment(jsonObject)
                .compose(RxUtils.applyScheduler())
                .compose(RxUtils.handleFKResult())
                .subscribeWith(new FkCommonSubscriber<RootBean<CommentBean.EntityListBean>>(mView) {
                    @Override
                    public void onNext(RootBean<CommentBean.EntityListBean> entityListBeanRootBean) {
                        // The id used here is the field written by the last fetch. Example: after
                        // getChildComment(7, 42, 10), a successful reply to comment 42 calls
                        // getChildComment(7, 42, 0).
                        getChildComment(VideoCommentPresenter.this.id, commentId, 0);
                        mView.clearText();
                    }
                }));
    }

    @Override
    public void deleteVideoComment(int commentId, int position) {
        // Progress is hidden on both success and error. The row at position is removed only when
        // the server returns true.
        mView.showProgress();
        addSubscribe(retrofitHelper.deleteComment(commentId)
                .compose(RxUtils.applyScheduler())
                .compose(RxUtils.handleFKResult())
                .subscribeWith(new FkCommonSubscriber<RootBean<Boolean>>() {
                    @Override
                    public void onNext(RootBean<Boolean> booleanRootBean) {
                        mView.hideProgress();
                        if (booleanRootBean.getData()) {
                            mView.onDeleteComment(position);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mView.hideProgress();
                    }
                }));
    }

    @Override
    public void addComment(JsonObject jsonObject) {
        // Unlike addChildComment, a new top-level comment is inserted from the response instead of
        // being fetched again.
        addSubscribe(retrofitHelper.addComment(jsonObject)
                .compose(RxUtils.applyScheduler())
                .compose(RxUtils.handleFKResult())
                .subscribeWith(new FkCommonSubscriber<RootBean<CommentBean.EntityListBean>>(mView) {
                    @Override
                    public void onNext(RootBean<CommentBean.EntityListBean> entityListBeanRootBean) {
                        // Other subscribers get UserEvent.refreshTagVideo before the view inserts
                        // the returned comment.
                        EventBus.getDefault().post(new UserEvent(UserEvent.refreshTagVideo));
                        mView.showMsg("发布评论成功！");
                        mView.insertComment(entityListBeanRootBean.getData());
                        mView.clearText();
                    }
                }));
    }

    @Override
    public void sendBarrage(JsonObject jsonObject) {
        // Uses handleFKResultRootBean rather than handleFKResult, which matches the raw RootBean
        // type of its subscriber.
        addSubscribe(retrofitHelper.fetchBarrage(jsonObject)
                .compose(RxUtils.applyScheduler())
                .compose(RxUtils.handleFKResultRootBean())
                .subscribeWith(new FkCommonSubscriber<RootBean>() {
                    @Override
                    public void onNext(RootBean rootBean) {

                    }
                }));
    }

    @Override
    public void likeCommend(int commentId, int position) {
        // The comment is named by entityId with entityType 3, independent of the entityType field.
        // The view gets the position back, and the returned LikeBean is not read.
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("entityId", commentId);
        jsonObject.addProperty("entityType", 3);
        addSubscribe(retrofitHelper.Like(jsonObject)
                .compose(RxUtils.applyScheduler())
                .compose(RxUtils.handleFKResult())
                .subscribeWith(new FkCommonSubscriber<RootBean<LikeBean>>() {
                    @Override
                    public void onNext(RootBean<LikeBean> likeBeanRootBean) {
                        mView.onLickedCommend(position);
                    }
                }));
    }
}
