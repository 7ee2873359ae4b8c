/*
 * Declares the View and Presenter pair for the search entry screen: keyword history, hot searches,
 * and paged recommended users and events. History is kept as plain strings that can be added,
 * listed and deleted.
 */
package com.evriro.app.contract.common;

import com.evriro.app.base.BasePresenter;
import com.evriro.app.base.BaseView;
import com.evriro.app.model.bean.EventsListBean;
import com.evriro.app.model.bean.SearchHot;
import com.evriro.app.model.bean.UserBean;

import java.util.List;

public interface SearchContract {
    interface View extends BaseView {
        /**
         * History entries are plain keyword strings, as passed to addHistory.
         */
        void showSearchHistory(List<String> d);

        void showSearchHot(List<SearchHot> d);

        void showRecommendUser(List<UserBean.DataBean> dataBeans, int page);

        void showRecommendEvents(List<EventsListBean> dataBeans, int page);

        void showProgress();

        void hideProgress();

        /**
         * A separate callback, so the View can hide the history area, for example after
         * deleteHistory.
         */
        void hideHistory();
    }

    interface Presenter extends BasePresenter<SearchContract.View> {
        void searchHot();

        /**
         * Takes the keyword as a string; searchHistory reads the stored keywords back.
         */
        void addHistory(String keyWorld);

        void searchHistory();

        /**
         * Takes no argument, so all history is cleared at once, not one keyword.
         */
        void deleteHistory();

        void getRecommendUser(int page);

        void getRecommendEvents(int page);
    }
}
