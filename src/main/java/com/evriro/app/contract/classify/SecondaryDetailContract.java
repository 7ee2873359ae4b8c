/*
 * Declares the interface pair for a category page. The Presenter loads head sections, a trend list
 * by offset, and talent users by page, and follows or unfollows an entity. The View gets each list
 * with its page, a follow state, a joined-community signal, and progress and refresh controls.
 */
package com.evriro.app.contract.classify;

import com.evriro.app.base.BasePresenter;
import com.evriro.app.base.BaseView;
import com.evriro.app.model.bean.SecondaryDetailBean;
import com.evriro.app.model.bean.VideoBean;

import java.util.List;

/**
 * A category page: head sections, a paged trend list, talent users and follow state.
 */
public interface SecondaryDetailContract {
    interface View extends BaseView {
        void showHeadData(List<SecondaryDetailBean> list);

        void showTrend(List<VideoBean.EntityListBean> list, int page);

        void showTalentUser(List<SecondaryDetailBean.EntityListBean> list, int page);

        void onJoinCommunity();

        void resultAtt(Boolean isAttention);

        void showProgress();

        void hideProgress();

        void hideRefresh();
    }

    interface Presenter extends BasePresenter<SecondaryDetailContract.View> {
        void getHeadData(int secondaryId);

        /**
         * Trends are asked for by offset, while showTrend receives a page number.
         */
        void getTrend(int typeId, int offset);

        void addAtt(int entityId);

        void disAtt(int entityId);

        void getTalentUser(int id, int page);
    }
}
