/*
 * Pairs a presenter that loads event details, info and videos by event id with a view that shows
 * each result and toggles a progress indicator.
 */
package com.evriro.app.contract.main;

import com.evriro.app.base.BasePresenter;
import com.evriro.app.base.BaseView;
import com.evriro.app.model.bean.EventInfoBean;
import com.evriro.app.model.bean.EventVideoBean;
import com.evriro.app.model.bean.EventsDetailsBean;

import java.util.List;

public interface EventDetailsContract {
    interface Presenter extends BasePresenter<View> {
        /**
         * View.showData has the same type and offset parameters, so a result can be handed over
         * together with the values it was requested for.
         */
        void getData(int eventId, int type, int offset);

        void getInfo(int eventId);

        void getVideo(int eventId, int type, int page);
    }

    interface View extends BaseView {
        void showData(EventsDetailsBean bean, int type, int offset);

        void showInfo(EventInfoBean bean);

        /**
         * Receives a type and a page along with the video list.
         */
        void showVideos(List<EventVideoBean.EntityList> list, int type, int page);

        void showProgress();

        void hideProgress();
    }
}
