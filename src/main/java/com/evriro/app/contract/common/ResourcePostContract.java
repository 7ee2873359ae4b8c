/*
 * Declares the View and Presenter pair for a resource post's detail screen: video info, paged
 * comments, comment likes and deletes, channels for collecting, follows, votes, share reports and
 * deleting the video. Comment actions pass a comment id and a list position, and View callbacks
 * such as onLickedCommend and onDeleteComment get only the position. Comment bodies travel as Gson
 * JsonObject values.
 */
package com.evriro.app.contract.common;

import com.google.gson.JsonObject;
import com.evriro.app.base.BasePresenter;
import com.evriro.app.base.BaseView;
import com.evriro.app.model.bean.Channel;
import com.evriro.app.model.bean.CommentBean;
import com.evriro.app.model.bean.VideoBean;

public interface ResourcePostContract {
    interface View extends BaseView {
        /**
         * Closes the screen; deleteVideo is the only Presenter action here that removes the post
         * itself.
         */
        void finish();

        void showProgress();

        void hideProgress();

        /**
         * Gets a single VideoBean.EntityListBean, the same item type the search and trend lists
         * use.
         */
        void showVideoInfo(VideoBean.EntityListBean videoInfo);

        void showComment(CommentBean comment, int page);

        void clearText();

        void insertComment(CommentBean.EntityListBean e);

        /**
         * Gets one Channel object plus a page, not a list of channels.
         */
        void showCollect(Channel channel, int page);

        void onLickedCommend(int position);

        void onDeleteComment(int position);

        void onCollected();

        void onShared();

        /**
         * Takes a boxed Boolean, so null is a possible value besides true and false.
         */
        void resultAtt(Boolean result);

        /**
         * Takes a primitive boolean, unlike resultAtt, so it can never be null.
         */
        void resultLike(boolean result);
    }

    interface Presenter extends BasePresenter<ResourcePostContract.View> {
        void getVideoInfo(int videoId);

        void getComment(int videoId, int page);

        void addComment(JsonObject params);

        /**
         * Comment id first, then list position.
         */
        void likeCommend(int commentId, int position);

        void shareReport(int videoId, String to);

        void deleteVideo(int videoId);

        /**
         * Comment id first, then list position, as in likeCommend.
         */
        void deleteVideoComment(int commentId, int position);

        /**
         * showCollect receives the Channel along with this page.
         */
        void getChannel(int page);

        void addAtt(int id);

        void disAtt(int id);

        /**
         * Both arguments are ints, with the channel first and the video second; swapping them
         * still compiles.
         */
        void addCollect(int channelId, int videoId);

        /**
         * Same argument order as addCollect: channel id, then video id.
         */
        void addChannelVideo(int channelId, int videoId);

        /**
         * voteVideo and disVote each take only the video id.
         */
        void voteVideo(int videoId);

        void disVote(int videoId);
    }
}
