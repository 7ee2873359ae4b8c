/*
 * Declares the View and Presenter pair for a pet trend's detail screen: the trend itself, paged
 * comments, posting a comment, liking, reporting a share, and following. Comment bodies travel as
 * Gson JsonObject values, so their fields are not fixed by these signatures.
 */
package com.evriro.app.contract.classify.pet;

import com.google.gson.JsonObject;
import com.evriro.app.base.BasePresenter;
import com.evriro.app.base.BaseView;
import com.evriro.app.model.bean.CommentBean;
import com.evriro.app.model.bean.CommunityListBean;

public interface PetTrendsDetailContract {
    interface View extends BaseView {
        /**
         * The refresh flag comes with the data, so the View can treat a reload differently from a
         * first load.
         */
        void showData(CommunityListBean.EntityList dataBean, boolean refresh);

        void showComment(CommentBean comment, int page);

        void clearText();

        /**
         * Takes a single comment entry, so one new comment can be added without reloading the
         * page.
         */
        void insertComment(CommentBean.EntityListBean e);

        void onLicked();

        void onShared();

        /**
         * Takes a boxed Boolean, so the parameter admits null as well as true and false.
         */
        void resultAtt(Boolean result);
    }

    interface Presenter extends BasePresenter<PetTrendsDetailContract.View> {
        /**
         * The needInfo flag is passed in together with the video id.
         */
        void getData(int videoId, boolean needInfo);

        void getComment(int videoId, int page);

        void addComment(JsonObject params);

        void like(int videoId);

        void shareReport(int videoId, String to);

        void disAtt(int id);

        void addAtt(int id);
    }
}
