/*
 * Couples banner loading with paged recommendation loading: getBanner leads to showBanner, and
 * getData leads to showData, which receives the same page and refresh arguments.
 */
package com.evriro.app.contract.home;

import com.evriro.app.base.BasePresenter;
import com.evriro.app.base.BaseView;
import com.evriro.app.model.bean.BannerBean;
import com.evriro.app.model.bean.HomeRecommendBean;

import java.util.List;

public interface RecommendContract {
    interface Presenter extends BasePresenter<View> {
        void getBanner();

        void getData(int page, boolean refresh);
    }

    interface View extends BaseView {
        void hideProgress();

        void showData(List<HomeRecommendBean.EntityList> beanList, int page, boolean refresh);

        void showBanner(BannerBean bannerBean);
    }
}
