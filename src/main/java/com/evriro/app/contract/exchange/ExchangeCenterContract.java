/*
 * Pairs a presenter that loads exchangeable commodities by page, either the full list or the
 * user's own exchanges, with a view that displays each loaded page.
 */
package com.evriro.app.contract.exchange;

import com.evriro.app.base.BasePresenter;
import com.evriro.app.base.BaseView;
import com.evriro.app.model.bean.ExchangeCenterBean;

import java.util.List;

public interface ExchangeCenterContract {
    interface Presenter extends BasePresenter<View> {
        void getCommodity(int page);

        void getMyExchangeCommodity(int page);
    }

    interface View extends BaseView {
        void showCommodity(List<ExchangeCenterBean.EntityList> list, int page);
    }
}
