/*
 * Declares a second video-detail contract keyed mostly by a video id, where presenter requests for
 * video info, related videos, comments, votes, shares and barrage text are answered through View
 * callbacks such as showVideoInfo, showVideoList, showComment and showVoteNum. Both nested
 * interfaces take their shared lifecycle from BasePresenter and BaseView.
 */
package com.evriro.app.contract.common;

import com.google.gson.JsonObject;
import com.evriro.app.base.BasePresenter;
import com.evriro.app.base.BaseView;
import com.evriro.app.model.bean.CommentBean;
import com.evriro.app.model.bean.VideoBean;

import java.util.List;

public interface VideoInfoContract1 {
    interface Presenter extends BasePresenter<View> {
        void getVideoInfo(int videoId);

        void getVideoList(int videoId, int userId);

        void addAtt(int attUserId);

        void disAtt(int attUserId);

        void addCollect(int entityId, int status);

        //添加评论
        void addComment(JsonObject jsonObj);
        //添加弹幕
        void addBarrage(String text, long second, int videoId);
        //视频点赞
        void like(int id);
        //选手打榜
        void voteVideo(int videoId, int userId, int videoUserId);
        /**
         * Comments are fetched by page, and showComment receives the resulting CommentBean
         * together with an int named clear.
         */
        void getComment(int videoId, int page);
        //分享计数
        void shareReport(int videoId, String type);
        //发送弹幕
        void sendBarrage(JsonObject jsonParam);
        void disVote(int id);
    }

    interface View extends BaseView {
        void resultAtt(Boolean is);
        void showVideoInfo(VideoBean.EntityListBean videoInfo);
        void showVideoList(List<VideoBean.EntityListBean> videoList);
        void resultLike(boolean isSuccess);
        /**
         * showVotePopup receives an int price, separate from the vote count given to showVoteNum.
         */
        void showVotePopup(int price);
        void showVoteNum(int voteNum);
        void showComment(CommentBean comment, int clear);
        void clearText();
        void onShared();

        void showProgress();

        void hideProgress();

    }
}
