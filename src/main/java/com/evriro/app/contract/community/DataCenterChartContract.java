/*
 * Requests chart data for a community id and an int type, which the view receives as a single
 * ChartBean nested in DataCenterChartPresenter.
 */
package com.evriro.app.contract.community;

import com.evriro.app.base.BasePresenter;
import com.evriro.app.base.BaseView;
import com.evriro.app.presenter.community.DataCenterChartPresenter;

public interface DataCenterChartContract {
    interface Presenter extends BasePresenter<View> {
        void getData(int communityId, int type);

    }

    interface View extends BaseView {
        void showData(DataCenterChartPresenter.ChartBean dataList);

    }
}
