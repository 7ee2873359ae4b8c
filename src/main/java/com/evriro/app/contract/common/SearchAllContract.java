/*
 * Declares the View and Presenter pair for a combined search screen: a default paged video list,
 * or paged keyword results wrapped in RootBean.
 */
package com.evriro.app.contract.common;

import com.evriro.app.base.BasePresenter;
import com.evriro.app.base.BaseView;
import com.evriro.app.model.bean.RootBean;
import com.evriro.app.model.bean.SearchBean;
import com.evriro.app.model.bean.VideoBean;

public interface SearchAllContract {
    interface View extends BaseView {
        /**
         * Gets the whole VideoBean, used for the default list from getData.
         */
        void showData(VideoBean videoBean, int page);

        /**
         * Keyword results come wrapped as RootBean<SearchBean>, a different type from the default
         * list.
         */
        void showSearchData(RootBean<SearchBean> searchBeans, int page);

        void showProgress();

        void hideProgress();
    }

    interface Presenter extends BasePresenter<SearchAllContract.View> {
        void getData(int page);

        void searchKeyWorld(String keyWorld, int page);
    }
}
