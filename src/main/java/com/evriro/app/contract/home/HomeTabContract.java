/*
 * Presenter loads a page of trend videos for an area id, and the view receives that list with the
 * page number and refresh flag passed back.
 */
package com.evriro.app.contract.home;

import com.evriro.app.base.BasePresenter;
import com.evriro.app.base.BaseView;
import com.evriro.app.model.bean.VideoBean;

import java.util.List;

public interface HomeTabContract {
    interface Presenter extends BasePresenter<View> {
        void getTrend(int areaId, int page, boolean refresh);
    }

    interface View extends BaseView {
        void hideProgress();

        void showTrend(List<VideoBean.EntityListBean> videoBeanList, int page, boolean refresh);
    }
}
