/*
 * Declares the View and Presenter pair for a screen with a banner list and a paged trend list,
 * both requested by an int id.
 */
package com.evriro.app.contract.classify.music;

import com.evriro.app.base.BasePresenter;
import com.evriro.app.base.BaseView;
import com.evriro.app.model.bean.BannerBean;
import com.evriro.app.model.bean.VideoBean;

import java.util.List;

public interface RecommendMiscContract {
    interface View extends BaseView {
        void showBanner(List<BannerBean.EntityListBean> banner);
        /**
         * Uses the same VideoBean.EntityListBean item type and page argument as the trend methods
         * in GaibianContract and XianChangContract.
         */
        void showTrend(List<VideoBean.EntityListBean> trend, int page);

    }

    interface Presenter extends BasePresenter<View> {
        void getBanner(int id);
        void getTrend(int id, int page);
    }
}
