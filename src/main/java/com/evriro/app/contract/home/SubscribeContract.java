package com.evriro.app.contract.home;

import com.evriro.app.base.BasePresenter;
import com.evriro.app.base.BaseView;
import com.evriro.app.model.bean.Channel;
import com.evriro.app.model.bean.LikeBean;
import com.evriro.app.model.bean.LocalSubscribeBean;
import com.evriro.app.model.bean.SubscribeUserBean;

import java.util.List;

public interface SubscribeContract {
    interface Presenter extends BasePresenter<View> {

        /**
         * Recommended users come in two shapes, a full list with totalPages or a single user
         * through showRecommendUserMore.
         */
        void fetchRecommendUser(int page);

        /**
         * The isAttention flag given here is also a parameter of showRecommendUserDetail.
         */
        void fetchRecommendUserDetail(int id, boolean isAttention);

        void getAttVideo(int page, boolean refresh);

        void getChannel(int videoId);

        void addChannelVideo(int channelId, int videoId, int position);

        /**
         * resultLike takes the same position, so results map back to the list item.
         */
        void like(int videoId, int position);

        void uninterested(int videoId, int position);

        /**
         * addAtt and disAtt both end in resultAttention, which carries a success flag along with
         * isAttention and position.
         */
        void addAtt(int videoId, boolean isAttention, int position);

        void disAtt(int videoId, boolean isAttention, int position);

    }

    interface View extends BaseView {
        void showProgress();

        void hideProgress();

        void hideSwipe();

        void showRecommendUser(List<SubscribeUserBean.EntityList> userBeans, int totalPages);
        void showRecommendUserMore(SubscribeUserBean.EntityList user);

        /**
         * Paired with showRecommendUserDetailMore, which takes a single user instead of a list.
         */
        void showRecommendUserDetail(List<SubscribeUserBean.EntityList> users, int totalPages, boolean isAttention);
        void showRecommendUserDetailMore(SubscribeUserBean.EntityList user);

        void showAttVideo(List<LocalSubscribeBean> user, int totalPages, boolean isAttention);

        void showCollect(Channel channel, int channelPosition);

        void onCollected(int channelId);

        void resultLike(LikeBean likeBean, int position);

        void resultAttention(boolean success, boolean isAttention, int position);
    }
}
