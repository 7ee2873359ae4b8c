/*
 * Pairs a video-detail presenter with its view: presenter calls take int ids, a page and page
 * size, or a vote type, and the view receives follow results, comment and vote counts, a LikeBean
 * and a list of recommended video sections.
 */
package com.evriro.app.contract.common;

import com.evriro.app.base.BasePresenter;
import com.evriro.app.base.BaseView;
import com.evriro.app.model.bean.LikeBean;
import com.evriro.app.model.bean.VideoRecommendSection;

import java.util.List;

public interface VideoInfoContract {
    interface Presenter extends BasePresenter<View> {
        void addAtt(int id);

        void disAtt(int id);

        void getVideoList(int page, int pageSize);

        void addCollect(int videoId, int collectId);

        void getComment(int videoId);

        void like(int id);

        void voteVideo(int videoId, int type);
    }

    interface View extends BaseView {
        void resultAtt(Boolean is);

        void showCommentNum(int num);

        void resultLike(LikeBean like);

        void showVideoList(List<VideoRecommendSection> videoList);

        void showVoteNum(int voteNum);
    }
}
