package com.evriro.app.contract.common;

import com.evriro.app.base.BasePresenter;
import com.evriro.app.base.BaseView;

/**
 * Account removal in two calls.
 */
public interface LogOffContract {
    interface View extends BaseView {
        void onLogOff();
    }

    interface Presenter extends BasePresenter<LogOffContract.View> {
        /**
         * Takes only the mobile number.
         */
        void getVerificationCode(String mobile);
        /**
         * Takes the real name plus phone and code, all as strings.
         */
        void logOff(String realName, String phone, String code);
    }
}
