/*
 * Declares the View and Presenter pair for a screen with a list of SpecialBean entries and a paged
 * trend list, both fetched by an int id.
 */
package com.evriro.app.contract.classify.music;

import com.evriro.app.base.BasePresenter;
import com.evriro.app.base.BaseView;
import com.evriro.app.model.bean.SpecialBean;
import com.evriro.app.model.bean.VideoBean;

import java.util.List;

public interface XianChangContract {
    interface View extends BaseView {
        /**
         * Has no page argument, in line with getSpecial, which takes an id but no page.
         */
        void showSpecial(List<SpecialBean.EntityListEntity> dataList);
        void showTrend(List<VideoBean.EntityListBean> trend, int page);

    }

    interface Presenter extends BasePresenter<View> {
        void getSpecial(int id);
        void getTrend(int id, int page);
    }
}
