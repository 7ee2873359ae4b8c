/*
 * Loads the comment thread between two users on one video and posts replies into it, showing a
 * progress indicator on the view around each request. getComment remembers the user, reply-user
 * and video ids it was called with. commentReply builds a reply from a message entry and sends it,
 * and on success calls getComment again with those remembered ids and offset 0. So getComment must
 * run before commentReply, or the reload uses ids of 0.
 */
package com.evriro.app.presenter.message;

import com.google.gson.JsonObject;
import com.evriro.app.base.RxPresenter;
import com.evriro.app.component.FkCommonSubscriber;
import com.evriro.app.contract.message.CommentReplyContract;
import com.evriro.app.http.RetrofitHelper;
import com.evriro.app.model.bean.CommentBean;
import com.evriro.app.model.bean.MessageBean;
import com.evriro.app.model.bean.RootBean;
import com.evriro.app.model.bean.UserComment;
import com.evriro.app.utils.RxUtils;

import javax.inject.Inject;

public class CommentReplyPresenter extends RxPresenter<CommentReplyContract.View>
        implements CommentReplyContract.Presenter {

    RetrofitHelper retrofitHelper;
    /**
     * Set only by getComment and read back by commentReply's success handler to reload the same
     * thread.
     */
    int userId;
    int replyUserId;
    int videoId;

    @Inject
    public CommentReplyPresenter(RetrofitHelper retrofitHelper) {
        this.retrofitHelper=retrofitHelper;
    }



    @Override
    public void getComment(int userId, int replyUserId, int videoId, int offset) {
        this.userId=userId;
        this.replyUserId=replyUserId;
        this.videoId=videoId;
        mView.showProgress();
        addSubscribe(retrofitHelper.fetchUserComment(userId,replyUserId,videoId,offset)
                .compose(RxUtils.applyScheduler())
                .compose(RxUtils.handleFKResult())
                .subscribeWith(new FkCommonSubscriber<RootBean<UserComment>>(mView) {
                    @Override
                    public void onNext(RootBean<UserComment> bean) {

                        // The request's offset goes to the view with the entity list, and the
                        // progress indicator is hidden only after the list is shown.
                        mView.showData(bean.getData().getEntityList(),offset);
                        mView.hideProgress();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // super.onError runs first and the indicator is hidden afterwards, so a
                        // failed load does not leave it showing.
                        super.onError(e);
                        mView.hideProgress();
                    }
                }));
    }

    @Override
    public void commentReply(MessageBean.EntitListBean bean, String content) {
        mView.showProgress();
        int replyCommentId=bean.getCommentId();
        String replyContent=bean.getContent();
        // This local shadows the field of the same name. It holds the other user from the message
        // entry and goes into the request body, not into the reload.
        int replyUserId=bean.getOtherUser().getId();
        String replyUserName=bean.getOtherUser().getNickname();
        JsonObject data=new JsonObject();
        data.addProperty("entityId",bean.getEntityId());
        data.addProperty("entityType","3");
        data.addProperty("content",content);
        data.addProperty("replyCommentId",replyCommentId);
        data.addProperty("replyContent",replyContent);
        data.addProperty("replyUserId",replyUserId);
        data.addProperty("replyUserName",replyUserName);
        data.addProperty("upId",bean.getVideo().getUserId());
        addSubscribe(retrofitHelper.addComment(data)
                .compose(RxUtils.applyScheduler())
                .compose(RxUtils.handleFKResult())
                .subscribeWith(new FkCommonSubscriber<RootBean<CommentBean.EntityListBean>>(mView) {
                    @Override
                    public void onNext(RootBean<CommentBean.EntityListBean> bean) {
                        mView.hideProgress();
                        // The qualified name reads the field saved by getComment, not the local
                        // from the message entry. Offset 0 reloads the thread from its first page,
                        // and getComment shows the progress indicator again.
                        getComment(userId,CommentReplyPresenter.this.replyUserId,videoId,0);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mView.hideProgress();
                    }
                }));

    }
}
