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
         * Deprecated; the overload below takes a page number and a match id.
         */
        @Deprecated
        void getData();

        void getData(int nextPage, int matchId);

        void getMatchInfo(int matchId);
    }

    interface View extends BaseView {
        /**
         * Deprecated; the overload below takes a list and a page number instead of a MatchBean.
         */
        @Deprecated
        void showData(MatchBean bean);

        void showData(List<VideoBean.EntityListBean> list, int nextPage);

        void showMatchInfo(BillboardBean.EntityListBean bean);
    }
}
