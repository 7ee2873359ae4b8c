/*
 * Declares the interface pair for the discover grid. The Presenter asks for categories,
 * favourites, one page of history and specials. The View receives categories, favourites and a
 * history list together with its page index.
 */
package com.evriro.app.contract.classify;

import com.evriro.app.base.BasePresenter;
import com.evriro.app.base.BaseView;
import com.evriro.app.model.bean.ActiveHistory;
import com.evriro.app.model.bean.ClassifyBean;

import java.util.List;

/**
 * The discover grid: categories, favourites and a paged history.
 */
public interface ClassifyContract {
    interface View extends BaseView {
        void setClassifyData(List<ClassifyBean.EntityListBean> bean);

        void setFavorite(List<ActiveHistory.EntityListBean> entityList);

        void setHistory(List<ActiveHistory.EntityListBean> entityList, int pageIndex);
    }

    interface Presenter extends BasePresenter<ClassifyContract.View> {
        void getClassifyData();

        void getFavoriteData();

        /**
         * page selects the history page; setHistory is given a page index back alongside its list.
         */
        void getHistoryData(int page);

        void getSpecial();
    }
}
