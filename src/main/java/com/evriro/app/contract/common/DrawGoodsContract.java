/*
 * Declares the View and Presenter pair for a paged list of DrawGoods page entries.
 */
package com.evriro.app.contract.common;

import com.evriro.app.base.BasePresenter;
import com.evriro.app.base.BaseView;
import com.evriro.app.model.bean.DrawGoods;

import java.util.List;

public interface DrawGoodsContract {
    interface View extends BaseView {
        /**
         * Receives the page number along with the entries, the same value getData was called with.
         */
        void showData(List<DrawGoods.PageDataBean> result, int page);
    }

    interface Presenter extends BasePresenter<DrawGoodsContract.View> {
        void getData(int page);
    }
}
