/*
 * Defines comment handling for a video: loading top-level and child comments by page, liking,
 * adding a comment from a JSON body and deleting one, with a matching view callback for each.
 */
package com.evriro.app.contract.home;

import com.google.gson.JsonObject;
import com.evriro.app.base.BasePresenter;
import com.evriro.app.base.BaseView;
import com.evriro.app.model.bean.CommentBean;

public interface SubscribeCommentContract {
    interface Presenter extends BasePresenter<View> {
        void getComment(int videoId, int page);

        void getChildComment(int videoId, int commentId, int page);

        /**
         * The position is handed back through onLickedCommend to identify the row in the view.
         */
        void likeCommend(int commentId, int position);

        void addComment(JsonObject data);

        /**
         * onDeleteComment receives only the position, not the comment id.
         */
        void deleteVideoComment(int commentId, int position);
    }

    interface View extends BaseView {
        void showProgress();

        void hideProgress();

        void onLickedCommend(int position);

        void insertComment(CommentBean.EntityListBean o);

        void clearText();

        void showData(CommentBean commentBean, int page, int mine);

        void onDeleteComment(int position);
    }
}
