/*
 * Declares the View and Presenter pair for video search: a default paged list and paged keyword
 * results from two search methods.
 */
package com.evriro.app.contract.common;

import com.evriro.app.base.BasePresenter;
import com.evriro.app.base.BaseView;
import com.evriro.app.model.bean.VideoBean;

import java.util.List;

public interface SearchVideoContract {
    interface View extends BaseView {
        /**
         * Gets the whole VideoBean for the default list, while search results below arrive as a
         * list of its entries.
         */
        void showData(VideoBean videoBean, int page);
        void showSearchData(List<VideoBean.EntityListBean> videoBeans, int page);
        void showProgress();
        void hideProgress();
    }

    interface Presenter extends BasePresenter<SearchVideoContract.View> {
        void getData(int page);

        void searchKeyWorld(String keyWorld,int page);
        /**
         * Has the same signature as searchKeyWorld.
         */
        void searchKeyWorldV3(String keyWorld,int page);
    }
}
