/*
 * Declares the View and Presenter pair for a pet post's detail screen: the post, its pet's info,
 * paged comments, comment likes and deletes, liking the post, share reports and following. Comment
 * actions pass both a comment id and a list position, and the View callbacks get back only the
 * position.
 */
package com.evriro.app.contract.classify.pet;

import com.google.gson.JsonObject;
import com.evriro.app.base.BasePresenter;
import com.evriro.app.base.BaseView;
import com.evriro.app.model.bean.CommentBean;
import com.evriro.app.model.bean.PetBean;
import com.evriro.app.model.bean.PetPostBean;

public interface PostTrendDetailContract {
    interface View extends BaseView {
        void showComment(CommentBean comment, int page);

        /**
         * Takes no message, unlike the progress methods in SuggestContract.
         */
        void showProgress();

        void hideProgress();

        void clearText();

        void insertComment(CommentBean.EntityListBean e);

        void onLicked();

        void onShared();

        /**
         * Gets the whole PetPostBean that getPetLog fetches by its pid.
         */
        void showPetLog(PetPostBean data);

        /**
         * Gets only the list position, not the comment id.
         */
        void onLickedCommend(int position);

        void onDeleteComment(int position);

        /**
         * Gets the PetBean that getPetInfo fetches by its uid.
         */
        void showPetInfo(PetBean petInfo);

        /**
         * Takes a boxed Boolean, so null is a possible value besides true and false.
         */
        void resultAtt(Boolean result);
    }

    interface Presenter extends BasePresenter<PostTrendDetailContract.View> {
        /**
         * Takes the post id called pid; the comment methods below name their id videoId.
         */
        void getPetLog(int pid);

        void getComment(int videoId, int page);

        /**
         * The comment body is a Gson JsonObject, so its field names are not checked by the
         * compiler.
         */
        void addComment(JsonObject params);

        /**
         * Comment id first, then list position.
         */
        void likeCommend(int commentId, int position);

        void like(int videoId);

        void shareReport(int videoId, String to);

        /**
         * Comment id first, then list position, as in likeCommend.
         */
        void deleteVideoComment(int commentId, int position);

        /**
         * Takes a uid, a different id from the pid used by getPetLog.
         */
        void getPetInfo(int uid);

        void disAtt(int id);

        void addAtt(int id);
    }
}
