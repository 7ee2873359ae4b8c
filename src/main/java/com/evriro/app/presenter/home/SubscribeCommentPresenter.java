/*
 * Handles a comment thread: loading comments and replies, and adding, deleting and liking
 * comments. Both comment queries call fetchComment with the entityType field, orderBy 1 and an
 * offset, and differ in the replyId they send. Adding a comment posts a UserEvent on the default
 * EventBus. Deleting and liking report back by list position. Every request runs through RxUtils
 * scheduling and result handling before its onNext.
 */
package com.evriro.app.presenter.home;

import com.google.gson.JsonObject;
import com.evriro.app.base.RxPresenter;
import com.evriro.app.component.FkCommonSubscriber;
import com.evriro.app.contract.home.SubscribeCommentContract;
import com.evriro.app.eventbus.UserEvent;
import com.evriro.app.http.RetrofitHelper;
import com.evriro.app.model.bean.CommentBean;
import com.evriro.app.model.bean.LikeBean;
import com.evriro.app.model.bean.RootBean;
import com.evriro.app.utils.RxUtils;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class SubscribeCommentPresenter extends RxPresenter<SubscribeCommentContract.View> implements SubscribeCommentContract.Presenter {
    RetrofitHelper retrofitHelper;

    @Inject
    public SubscribeCommentPresenter(RetrofitHelper retrofitHelper) {
        this.retrofitHelper = retrofitHelper;
    }

    /**
     * Entity type sent with both comment queries. Likes send 3 instead, set directly in
     * likeCommend.
     */
    int entityType = 2;
    /**
     * Set by getChildComment to the entity it queries. In this class it is read only in that same
     * method.
     */
    int id;

    @Override
    public void getComment(int entityId, final int offset) {
        JsonObject object = new JsonObject();
        object.addProperty("entityId", entityId);
        object.addProperty("entityType", entityType);
        object.addProperty("offset", offset);
        object.addProperty("orderBy", 1);
        // replyId is fixed at 0 here, whereas getChildComment sends the caller's reply id; the
        // rest of the body is the same.
        object.addProperty("replyId", 0);
        addSubscribe(
                retrofitHelper.fetchComment(object)
                        .compose(RxUtils.applyScheduler())
                        .compose(RxUtils.handleFKResult())
                        .subscribeWith(new FkCommonSubscriber<RootBean<CommentBean>>(mView) {
                            @Override
                            public void onNext(RootBean<CommentBean> bean) {
                                // The total count is read from the CommentBean payload.
                                mView.showData(bean.getData(), offset, bean.getData().getTotalCount());
                            }
                        })
        );
    }

    @Override
    public void deleteVideoComment(int commentId, final int position) {
        // Progress is shown before the request starts; onError hides it again.
        mView.showProgress();
        addSubscribe(
                retrofitHelper.deleteComment(commentId)
                        .compose(RxUtils.applyScheduler())
                        .compose(RxUtils.handleFKResult())
                        .subscribeWith(new FkCommonSubscriber<RootBean<Boolean>>() {
                            @Override
                            public void onNext(RootBean<Boolean> bean) {
                                // The row is removed only when the response data is true; false
                                // leaves the list as it is.
                                if (bean.getData())
                                    mView.onDeleteComment(position);
                            }

                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                                mView.hideProgress();
                            }
                        })
        );
    }

    /**
     * The caller builds the whole request body. On success the steps run in this order: broadcast
     * UserEvent.refreshTagVideo, show the success message, insert the returned comment, then clear
     * the input.
     */
    @Override
    public void addComment(JsonObject object) {
        addSubscribe(
                retrofitHelper.addComment(object)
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
                        })
        );

    }

    @Override
    public void likeCommend(int entityId, final int position) {
        JsonObject object = new JsonObject();
        object.addProperty("entityId", entityId);
        object.addProperty("entityType", 3);
        addSubscribe(
                retrofitHelper.Like(object)
                        .compose(RxUtils.applyScheduler())
                        .compose(RxUtils.handleFKResult())
                        .subscribeWith(new FkCommonSubscriber<RootBean<LikeBean>>() {
                            @Override
                            public void onNext(RootBean<LikeBean> bean) {
                                // Only the position goes back to the view; the returned LikeBean
                                // is not read.
                                mView.onLickedCommend(position);
                            }
                        })
        );
    }

    @Override
    public void getChildComment(int id, int replyId, int offset) {
        // The id is stored in the field first and then read back for entityId.
        this.id = id;
        JsonObject object = new JsonObject();
        object.addProperty("entityId", this.id);
        object.addProperty("entityType", entityType);
        object.addProperty("offset", offset);
        object.addProperty("orderBy", 1);
        object.addProperty("replyId", replyId);
        addSubscribe(
                retrofitHelper.fetchComment(object)
                        .compose(RxUtils.applyScheduler())
                        .compose(RxUtils.handleFKResult())
                        .subscribeWith(new FkCommonSubscriber<RootBean<CommentBean>>(mView) {
                            @Override
                            public void onNext(RootBean<CommentBean> bean) {
                                // Unlike getComment, the total count is read from the RootBean
                                // itself rather than from its CommentBean data. The progress
                                // indicator is hidden after the data is shown.
                                mView.showData(bean.getData(), offset, bean.getTotalCount());
                                mView.hideProgress();
                            }
                        })
        );
    }
}
