/*
 * Pairs a welfare presenter and view. The presenter loads the welfare summary, fetches commodities
 * for a category type id and runs a check-in. The view shows the summary, the check-in result, and
 * a commodity page with its total page count and page index.
 */
package com.evriro.app.contract.welfare;

import com.evriro.app.base.BasePresenter;
import com.evriro.app.base.BaseView;
import com.evriro.app.model.bean.ExchangeCenterBean;
import com.evriro.app.model.bean.WelfareBean;

import java.util.List;

public interface WelfareContract {
    interface Presenter extends BasePresenter<View> {
       void getWelfare();

       void getCommodity(int categoryTypeId);

       void checkPoint();
    }

    interface View extends BaseView {
        void showWelfare(WelfareBean data);

        void onCheckIn(boolean isCheckIn);

        void showCommodity(List<ExchangeCenterBean.EntityList> data, int totalPages, int pageIndex);

    }
}
