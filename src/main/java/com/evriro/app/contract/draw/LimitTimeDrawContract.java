/*
 * Loads limited-time draw data and banner entries through two argument-free presenter calls; the
 * view gets the LimitTimeBean list with an int code, and the banner list separately.
 */
package com.evriro.app.contract.draw;

import com.evriro.app.base.BasePresenter;
import com.evriro.app.base.BaseView;
import com.evriro.app.model.bean.LimitDrawBannerBean;
import com.evriro.app.model.bean.LimitTimeBean;

import java.util.List;

public interface LimitTimeDrawContract {
    interface Presenter extends BasePresenter<View> {

        void getData();
        void  getDrawBanner();
    }

    interface View extends BaseView {
        void showData(List<LimitTimeBean> dataList, int code);

        void showDrawBanner(List<LimitDrawBannerBean.EntityList> dataList);
    }
}
