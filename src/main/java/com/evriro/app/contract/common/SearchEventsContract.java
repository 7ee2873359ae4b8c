/*
 * Declares the View and Presenter pair for event search: a default paged list, and paged keyword
 * results from two search methods.
 */
package com.evriro.app.contract.common;

import com.evriro.app.base.BasePresenter;
import com.evriro.app.base.BaseView;
import com.evriro.app.model.bean.EventsListBean;

import java.util.List;

public interface SearchEventsContract {
    interface View extends BaseView {
        void showData(List<EventsListBean> dataBeans, int page);

        /**
         * Keyword results use the same EventsListBean type as showData, so the method called is
         * what marks them as search results.
         */
        void showSearchData(List<EventsListBean> dataBeans, int page);

        void showProgress();

        void hideProgress();
    }

    interface Presenter extends BasePresenter<SearchEventsContract.View> {
        void getData(int page);

        void searchKeyWorld(String keyWorld, int page);

        /**
         * Has the same signature as searchKeyWorld; both take a keyword and a page.
         */
        void searchKeyWorldV3(String keyWorld, int page);
    }
}
