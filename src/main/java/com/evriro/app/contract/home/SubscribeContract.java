/*
 * Declares the subscription screen's data flow: the presenter fetches recommended users,
 * followed-user videos and channels page by page, and performs like, follow, unfollow,
 * not-interested and add-to-channel actions, each reported through a view callback. List results
 * carry totalPages so the view can decide whether more pages remain, and row positions are passed
 * back so the view knows which row to update.
 */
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
         * Results arrive through showRecommendUser along with the total page count.
         */
        void fetchRecommendUser(int page);

        /**
         * The showRefresh flag given here is passed back as isRefresh to showRecommendUserDetail.
         */
        void fetchRecommendUserDetail(int page, boolean showRefresh);

        void getAttVideo(int page, boolean refresh);

        void getChannel(int page);

        /**
         * Pairs with onCollected, which takes a position in the same form as the one given here.
         */
        void addChannelVideo(int channelId, int videoId, int position);

        /**
         * The position comes back together with the LikeBean in resultLike.
         */
        void like(int videoId, int position);

        void uninterested(int entityId, int labelType);

        /**
         * addAtt and disAtt both end in resultAttention, which carries the new attention state
         * along with fromUser and position.
         */
        void addAtt(int userId, boolean fromUser, int position);

        void disAtt(int userId, boolean fromUser, int position);

    }

    interface View extends BaseView {
        void showProgress();

        void hideProgress();

        void hideSwipe();

        void showRecommendUser(List<SubscribeUserBean.EntityList> userBeans, int totalPages);
        void showRecommendUserMore(SubscribeUserBean.EntityList user);

        void showRecommendUserDetail(List<SubscribeUserBean.EntityList> users, int totalPages, boolean isRefresh);
        void showRecommendUserDetailMore(SubscribeUserBean.EntityList user);

        /**
         * Uses the same totalPages and refresh pairing as the recommended-user detail list.
         */
        void showAttVideo(List<LocalSubscribeBean> user, int totalPages, boolean isRefresh);

        void showCollect(Channel channel, int channelPosition);

        void onCollected(int position);

        void resultLike(LikeBean likeBean, int position);

        void resultAttention(boolean isAttention, boolean fromUser, int position);
    }
}
