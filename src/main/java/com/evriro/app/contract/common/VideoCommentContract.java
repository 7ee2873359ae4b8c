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
         * Gets only the list position.
         */
        void onLickedCommend(int position);

        void onDeleteComment(int position);
    }

    interface Presenter extends BasePresenter<VideoCommentContract.View> {
        void getComment(int videoId, int page);

        /**
         * Video id, then comment id, then page.
         */
        void getChildComment(int videoId, int commentId, int page);

        void addComment(JsonObject params);

        /**
         * The comment id is passed separately from the JSON body.
         */
        void addChildComment(JsonObject params, int commentId);

        /**
         * Comment id first, then list position.
         */
        void likeCommend(int commentId, int position);

        /**
         * Comment id first, as in likeCommend.
         */
        void deleteVideoComment(int commentId, int position);

        /**
         * Only a JsonObject, with no separate video id.
         */
        void sendBarrage(JsonObject params);
    }
}
