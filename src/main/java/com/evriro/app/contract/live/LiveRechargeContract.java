/*
 * Presenter requests prepay data for an amount and pay type; the view supplies a WeChat API handle
 * through initWxPay and receives the trade info in onPrepay.
 */
package com.evriro.app.contract.live;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.evriro.app.base.BasePresenter;
import com.evriro.app.base.BaseView;

public interface LiveRechargeContract {
    interface Presenter extends BasePresenter<View> {
        void getPrepayInfo(int amount, String payType);


    }

    interface View extends BaseView {
        void onPrepay(String tradeInfo);

        IWXAPI initWxPay();

        void showProgress();

        void hideProgress();
    }
}
