/*
 * Defines the redeem flow: the presenter loads one item by id, requests a verification code for a
 * phone and submits the order, while the view shows the item and the resulting ExchangeInfo.
 */
package com.evriro.app.contract.exchange;

import com.evriro.app.base.BasePresenter;
import com.evriro.app.base.BaseView;
import com.evriro.app.model.bean.ExchangeCenterBean;
import com.evriro.app.model.bean.ExchangeInfo;

public interface ExchangeContract {
    interface Presenter extends BasePresenter<View> {
        void getInfo(int id);

        void getVerificationCode(String phone);

        /**
         * Takes separate name, address and phone fields; code is passed as a plain string.
         */
        void commitExchange(int redeemId, int num, int totalPoints, String userName, String userAddress, String phone, String code);
    }

    interface View extends BaseView {
        void showInfo(ExchangeCenterBean.EntityList list);

        void onResult(ExchangeInfo exchangeInfo);

        /**
         * Lets the presenter switch the view's submitting state around commitExchange.
         */
        void setCommitting(boolean isCommitting);
    }
}
