package com.evriro.app.contract.community;

import com.google.gson.JsonObject;
import com.evriro.app.base.BasePresenter;
import com.evriro.app.base.BaseView;
import com.evriro.app.model.bean.CommentBean;
import com.evriro.app.model.bean.CommunityListBean;

public interface PostDetailContract {
    interface Presenter extends BasePresenter<View> {


        /**
         * Both loaders take an isRefresh flag, and showData carries an isRefresh flag back to the
         * View.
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
         * Deletion is requested by ids, but onDeleteComment reports a list position, so the
         * implementations must map one to the other.
         */
        void deleteVideoComment(int videoId, int id);

        /**
         * The objectType is passed back in onLickedCommend, so a single callback covers every
         * liked object type.
         */
        void likeCommend(int objectId, int objectType);
    }


    interface View extends BaseView {


        void showData(CommunityListBean.EntityList data, boolean isRefresh);


        void onLicked();

        void resultAtt(Boolean is);

        void showComment(CommentBean comment, int clear);

        void clearText();

        void onShared();

        /**
         * This adds one entry, unlike showComment, which receives a whole CommentBean page.
         */
        void insertComment(CommentBean.EntityListBean data);

        void onLickedCommend(int objectType);

        void hideProgress();

        void showProgress();

        void onDeleteComment(int position);
    }
}
