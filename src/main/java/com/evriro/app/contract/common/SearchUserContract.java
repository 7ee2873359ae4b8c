/*
 * Declares the View and Presenter pair for user search: paged recommended users and paged keyword
 * results from two search methods.
 */
package com.evriro.app.contract.common;

import com.evriro.app.base.BasePresenter;
import com.evriro.app.base.BaseView;
import com.evriro.app.model.bean.UserBean;

import java.util.List;

public interface SearchUserContract {
    /**
     * The View interface is named view in lower case, and the Presenter's type parameter refers to
     * it by that name.
     */
    interface view extends BaseView {
        void showRecommendUser(List<UserBean.DataBean> d, int page);
        /**
         * Uses the same UserBean.DataBean type as showRecommendUser; the method called marks a
         * list as search results.
         */
        void showSearchData(List<UserBean.DataBean> dataBean, int page);
        void showProgress();
        void hideProgress();
    }


    interface Presenter extends BasePresenter<view> {
        void getRecommendUser(int page);

        void searchKeyWorld(String keyWorld, int page);

        void searchKeyWorldV3(String keyWorld, int page);
    }

}
