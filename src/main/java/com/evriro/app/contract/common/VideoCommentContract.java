package com.evriro.app.contract.common;

import com.google.gson.JsonObject;
import com.evriro.app.base.BasePresenter;
import com.evriro.app.base.BaseView;
import com.evriro.app.model.bean.CommentBean;

/**
 * Comments, child comments, likes, deletion and barrage.
 */
public interface VideoCommentContract {
    interface View extends BaseView {
        void showData(CommentBean comment, int page);

        void showProgress();

        void hideProgress();

        void clearText();

        void insertComment(CommentBean.EntityListBean e);

        /**
         * Gets only the comment id.
         */
        void onLickedCommend(int commentId);

        void onDeleteComment(int commentId);
    }

    interface Presenter extends BasePresenter<VideoCommentContract.View> {
        void getComment(int videoId, int page);

        /**
         * Video id, then comment id, then page.
         */
        void getChildComment(int videoId, int commentId, int page);

        void addComment(JsonObject params);

        /**
         * The video id is passed separately from the JSON body.
         */
        void addChildComment(JsonObject params, int videoId);

        /**
         * Video id first, then comment id.
         */
        void likeCommend(int videoId, int commentId);

        /**
         * Comment id first, the reverse of likeCommend.
         */
        void deleteVideoComment(int commentId, int videoId);

        /**
         * Only a JsonObject, with no separate video id.
         */
        void sendBarrage(JsonObject params);
    }
}
