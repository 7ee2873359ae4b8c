/*
 * Presenter fetches one exchange record by its id and hands the resulting ExchangeInfo to the
 * view's showInfo.
 */
package com.evriro.app.contract.exchange;

import com.evriro.app.base.BasePresenter;
import com.evriro.app.base.BaseView;
import com.evriro.app.model.bean.ExchangeInfo;

public interface ExchangeOrderInfoContract {
    interface Presenter extends BasePresenter<View> {
        void getInfo(int exchangeId);
    }

    interface View extends BaseView {
        void showInfo(ExchangeInfo exchangeInfo);
    }
}
