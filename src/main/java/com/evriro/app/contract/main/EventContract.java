/*
 * Declares the presenter and view pair for an events screen. The presenter requests first and
 * further pages, banners, events and likes, and the view has a matching callback for each result.
 */
package com.evriro.app.contract.main;

import com.evriro.app.base.BasePresenter;
import com.evriro.app.base.BaseView;
import com.evriro.app.model.bean.BannerBean;
import com.evriro.app.model.bean.EventBeanV3;
import com.evriro.app.model.bean.EventsListBean;

import java.util.List;

public interface EventContract {
    interface Presenter extends BasePresenter<View> {

        void getData();

        void getMoreData(int nextPage);

        void getBanner();

        void getEvents(int pageId);

        void eventLike(int eventId, int position);
    }

    interface View extends BaseView {
        void showBanner(BannerBean list);

        void showData(List<EventsListBean> list);

        void showMoreData(List<EventsListBean> list);

        void showEvents(List<EventBeanV3.EntityList> list, int nextPage);

        /**
         * Receives only a position and no event id, matching the position argument of eventLike.
         */
        void liked(int position);

    }
}
