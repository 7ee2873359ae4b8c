/*
 * Pairs a presenter that loads a page of the live list and a banner with a view that receives a
 * LiveListBean and a BannerBean.
 */
package com.evriro.app.contract.main;

import com.evriro.app.base.BasePresenter;
import com.evriro.app.base.BaseView;
import com.evriro.app.model.bean.BannerBean;
import com.evriro.app.model.bean.LiveListBean;

public interface LiveListContract {
    interface Presenter extends BasePresenter<View> {

        void getData(int nextPage);

        void getBanner();
    }

    interface View extends BaseView {

        void showData(LiveListBean bean);

        void showBanner(BannerBean list);

    }
}
