/*
 * Pairs a presenter that loads banners and pages of hot content with a view that receives them.
 */
package com.evriro.app.contract.main;

import com.evriro.app.base.BasePresenter;
import com.evriro.app.base.BaseView;
import com.evriro.app.model.bean.BannerBean;
import com.evriro.app.model.bean.HotLocalBean;
import com.evriro.app.model.bean.VideoBean;

import java.util.List;

public interface HotContract {
    interface Presenter extends BasePresenter<View> {
        void getMoreData(int nextPage);

        void getBanner();

        void getData();

        void getHotData(int nextPage);
    }

    interface View extends BaseView {
        void showMoreData(VideoBean list);

        void showBanner(BannerBean bean);

        void showData(VideoBean list);

        /**
         * Overloads showData: this form takes a list of local items plus the next page, while the
         * other takes a whole VideoBean.
         */
        void showData(List<HotLocalBean> list, int nextPage);

        void onJoinCommunity(int position);
    }
}
