/*
 * Pairs a presenter that loads user lists and recommended users, each with a first-load and a
 * paged variant, plus getAttVideo, with a view that has a matching callback for each.
 */
package com.evriro.app.contract.main;

import com.evriro.app.base.BasePresenter;
import com.evriro.app.base.BaseView;
import com.evriro.app.model.bean.UserBean;
import com.evriro.app.model.bean.VideoBean;

import java.util.List;

public interface NoticeContract {
    interface Presenter extends BasePresenter<View> {
        void getData();

        void getDataMore(int nextPage);

        /**
         * Takes a whole list of user entries at once, unlike the other methods, which take no
         * argument or a page number.
         */
        void noticeAll(List<UserBean.DataBean> list);

        void getRecommendUser();

        void getRecommendUserMore(int nextPage);

        void getAttVideo(int nextPage);
    }

    interface View extends BaseView {
        void showData(List<UserBean.DataBean> list);

        void showDataMore(List<UserBean.DataBean> list);

        void showRecommendUser(List<UserBean.DataBean> list);

        void showRecommendUserMore(List<UserBean.DataBean> list);

        void showAttVideo(VideoBean bean, int mNextPage);
    }
}
