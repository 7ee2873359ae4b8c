/*
 * Pairs a presenter and view for a talent screen. The presenter loads banners, a sorted user list
 * and a paged trend feed, both scoped by a contest stage id, and follows or unfollows users. The
 * view shows each list, reports follow results and toggles a progress indicator.
 */
package com.evriro.app.contract.school;

import com.evriro.app.base.BasePresenter;
import com.evriro.app.base.BaseView;
import com.evriro.app.model.bean.BannerBean;
import com.evriro.app.model.bean.SecondaryDetailBean;
import com.evriro.app.model.bean.TalentVideoBean;

import java.util.List;

public interface TalentContract {
    interface Presenter extends BasePresenter<View> {
        void getBanner(int catePID);

        void getTalentUser(int sort, int contestStageId);

        void getTrend(int contestStageId, int page);

        /**
         * The position passed here comes back in resultAtt, so the view can update the list item
         * that started the follow or unfollow.
         */
        void addAtt(int forUserId, int position);

        void disAtt(int forUserId, int position);

    }

    interface View extends BaseView {
        void showBanner(List<BannerBean.EntityListBean> data);

        void showTalentUser(List<SecondaryDetailBean.EntityListBean> data, int totalPages);

        void showTrend(List<TalentVideoBean.EntityList> data, int totalPages);

        void resultAtt(Boolean result, int position);

        void showProgress();

        void hideProgress();
    }
}
