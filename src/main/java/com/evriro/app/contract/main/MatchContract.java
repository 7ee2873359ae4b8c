/*
 * Pairs a presenter that loads match videos page by page, plus match info, with a view that
 * receives them. The MatchBean form of showData is also marked deprecated.
 */
package com.evriro.app.contract.main;

import com.evriro.app.base.BasePresenter;
import com.evriro.app.base.BaseView;
import com.evriro.app.model.bean.BillboardBean;
import com.evriro.app.model.bean.MatchBean;
import com.evriro.app.model.bean.VideoBean;

import java.util.List;

public interface MatchContract {
    interface Presenter extends BasePresenter<View> {
        /**
         * Deprecated; the overload below takes a match id and an offset.
         */
        @Deprecated
        void getData();

        void getData(int matchId, int offset);

        void getMatchInfo(int activityType);
    }

    interface View extends BaseView {
        @Deprecated
        void showData(MatchBean bean);

        /**
         * The non-deprecated overload, taking a VideoBean entry list and the next page.
         */
        void showData(List<VideoBean.EntityListBean> list, int nextPage);

        void showMatchInfo(BillboardBean.EntityListBean bean);
    }
}
