/*
 * Backs a post-detail screen: the presenter loads a post or help post with a refresh flag, likes,
 * follows, pages comments, adds, deletes and likes comments and reports shares, and the view
 * receives the post, comment pages, inserted comments and per-position updates.
 */
package com.evriro.app.contract.community;

import com.google.gson.JsonObject;
import com.evriro.app.base.BasePresenter;
import com.evriro.app.base.BaseView;
import com.evriro.app.model.bean.CommentBean;
import com.evriro.app.model.bean.CommunityListBean;

public interface PostDetailContract {
    interface Presenter extends BasePresenter<View> {


        /**
         * The boolean isRefresh has a counterpart on showData.
         */
        void getData(int postId, boolean isRefresh);
        void getHelpData(int postId, boolean isRefresh);

        void like(int id);

        void addAtt(int id);

        void disAtt(int id);

        void getComment(int videoId, int page);

        void addComment(JsonObject jsonObj);

        void shareReport(int postId, String shareType);

        /**
         * Deletion is requested by comment id, and the list position is passed back in
         * onDeleteComment.
         */
        void deleteVideoComment(int commentId, int position);

        /**
         * The position is passed back in onLickedCommend.
         */
        void likeCommend(int entityId, int position);
    }


    interface View extends BaseView {


        void showData(CommunityListBean.EntityList data, boolean isRefresh);


        void onLicked();

        void resultAtt(Boolean is);

        /**
         * showComment takes a whole CommentBean and an int clear, while insertComment takes a
         * single entry.
         */
        void showComment(CommentBean comment, int clear);

        void clearText();

        void onShared();

        void insertComment(CommentBean.EntityListBean data);

        void onLickedCommend(int position);

        void hideProgress();

        void showProgress();

        void onDeleteComment(int position);
    }
}
