/*
 * Drives a post detail screen. It loads a post or help post, pages and posts comments, deletes
 * comments, likes the post or a comment, follows or unfollows, and reports shares. Each action
 * sends one RetrofitHelper request through the RxUtils scheduler and result transformers, hands
 * the subscription to addSubscribe, and reports to mView in onNext. The entityType field is shared
 * state that starts at 4, and getComment, like and shareReport send its current value, so call
 * setEntityType before them when another type is needed.
 */
package com.evriro.app.presenter.community;

import com.google.gson.JsonObject;
import com.evriro.app.base.RxPresenter;
import com.evriro.app.component.FkCommonSubscriber;
import com.evriro.app.contract.community.PostDetailContract;
import com.evriro.app.eventbus.CommunityEvent;
import com.evriro.app.http.RetrofitHelper;
import com.evriro.app.model.bean.CommentBean;
import com.evriro.app.model.bean.CommunityListBean;
import com.evriro.app.model.bean.LikeBean;
import com.evriro.app.model.bean.RootBean;
import com.evriro.app.utils.RxUtils;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class PostDetailPresenter extends RxPresenter<PostDetailContract.View> implements PostDetailContract.Presenter {
    RetrofitHelper retrofitHelper;
    /**
     * getComment, like and shareReport read this; likeCommend ignores it and always sends 3.
     */
    int entityType = 4;
    int postId;

    @Inject
    public PostDetailPresenter(RetrofitHelper retrofitHelper) {
        this.retrofitHelper = retrofitHelper;
    }

    /**
     * This affects only requests built after the call; requests already sent keep the value they
     * were built with.
     */
    public void setEntityType(int entityType) {
        this.entityType = entityType;
    }

    @Override
    public void getComment(int postId, int offset) {
        this.postId = postId;
        // The body sends the post id as entityId, the current entityType and the caller's offset,
        // plus fixed values orderBy 1 and replyId 0.
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("entityId", postId);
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
                        // The view gets back the same offset that was requested, which lets it
                        // match the result to that request.
                        mView.showComment(bean.getData(), offset);
                    }
                }));
    }

    @Override
    public void addComment(JsonObject jsonObject) {
        // The caller builds the whole comment body, and it is sent unchanged.
        addSubscribe(retrofitHelper.addComment(jsonObject)
                .compose(RxUtils.applyScheduler())
                .compose(RxUtils.handleFKResult())
                .subscribeWith(new FkCommonSubscriber<RootBean<CommentBean.EntityListBean>>(mView) {
                    @Override
                    public void onNext(RootBean<CommentBean.EntityListBean> bean) {
                        // On success, in order: a fixed message is shown, the created comment from
                        // the response data is inserted, and the input is cleared.
                        mView.showMsg("发布评论成功!");
                        mView.insertComment(bean.getData());
                        mView.clearText();
                    }
                }));
    }

    @Override
    public void getData(int postId, boolean refresh) {
        // getData and getHelpData differ only in the endpoint. Both pass the same bean type and
        // the caller's refresh flag to showData.
        addSubscribe(retrofitHelper.fetchPostDetail(postId)
                .compose(RxUtils.applyScheduler())
                .compose(RxUtils.handleFKResult())
                .subscribeWith(new FkCommonSubscriber<RootBean<CommunityListBean.EntityList>>() {
                    @Override
                    public void onNext(RootBean<CommunityListBean.EntityList> bean) {
                        mView.showData(bean.getData(),refresh);
                    }
                }));
    }

    @Override
    public void getHelpData(int postId, boolean refresh) {
        addSubscribe(retrofitHelper.fetchHelpPostDetail(postId)
                .compose(RxUtils.applyScheduler())
                .compose(RxUtils.handleFKResult())
                .subscribeWith(new FkCommonSubscriber<RootBean<CommunityListBean.EntityList>>() {
                    @Override
                    public void onNext(RootBean<CommunityListBean.EntityList> bean) {
                        mView.showData(bean.getData(),refresh);
                    }
                }));
    }

    @Override
    public void like(int entityId) {
        JsonObject jsonObject = new JsonObject();
        // This uses the shared entityType, so for a non-default type setEntityType must run before
        // this call.
        jsonObject.addProperty("entityId", entityId);
        jsonObject.addProperty("entityType", entityType);
        addSubscribe(retrofitHelper.Like(jsonObject)
                .compose(RxUtils.applyScheduler())
                .compose(RxUtils.handleFKResult())
                .subscribeWith(new FkCommonSubscriber<RootBean<LikeBean>>() {
                    @Override
                    public void onNext(RootBean<LikeBean> bean) {
                        mView.showMsg(bean.getMsg());
                        // Only a message containing the literal "热度值+" is also posted on the
                        // default EventBus as a type_addHot CommunityEvent carrying the full
                        // message. Other messages are only shown. onLicked runs in both cases.
                        if(bean.getMsg().contains("热度值+")){
                            EventBus.getDefault().post(new CommunityEvent<>(CommunityEvent.type_addHot,bean.getMsg()));
                        }
                        mView.onLicked();
                    }
                }));
    }

    @Override
    public void likeCommend(int entityId, int position) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("entityId", entityId);
        // Comment likes always send entityType 3, whatever the field holds. The caller's position
        // goes back through onLickedCommend so the view can update that row.
        jsonObject.addProperty("entityType", 3);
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

    @Override
    public void deleteVideoComment(int commentId, int position) {
        // Progress shows before the request and is hidden in both onNext and onError, so it goes
        // away whether the call succeeds or fails.
        mView.showProgress();
        addSubscribe(retrofitHelper.deleteComment(commentId)
                .compose(RxUtils.applyScheduler())
                .compose(RxUtils.handleFKResult())
                .subscribeWith(new FkCommonSubscriber<RootBean<Boolean>>() {
                    @Override
                    public void onNext(RootBean<Boolean> bean) {
                        mView.hideProgress();
                        // The row is removed only when the response data is true; otherwise only
                        // the progress is hidden.
                        if (bean.getData())
                            mView.onDeleteComment(position);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // super.onError runs first so the shared error handling still applies, and
                        // then the progress is dismissed.
                        super.onError(e);
                        mView.hideProgress();
                    }
                }));
    }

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
                        // Following reports true through resultAtt, and disAtt reports false
                        // through the same callback.
                        mView.resultAtt(true);
                    }
                }));
    }

    @Override
    public void disAtt(int entityId) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("entityId", entityId);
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
    public void shareReport(int entityId, String shareChannel) {
        // shareChannel is sent as shareType along with entityId and the shared entityType.
        // onShared fires once the response passes the result transformer.
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("entityId", entityId);
        jsonObject.addProperty("entityType", entityType);
        jsonObject.addProperty("shareType", shareChannel);
        addSubscribe(retrofitHelper.shareReport(jsonObject)
                .compose(RxUtils.applyScheduler())
                .compose(RxUtils.handleFKResultRootBean())
                .subscribeWith(new FkCommonSubscriber<RootBean>() {
                    @Override
                    public void onNext(RootBean bean) {
                        mView.onShared();
                    }
                }));
    }
}
