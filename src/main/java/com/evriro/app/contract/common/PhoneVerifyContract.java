/*
 * Declares the View and Presenter pair for binding a phone number: request a code, then bind with
 * the phone and that code.
 */
package com.evriro.app.contract.common;

import com.evriro.app.base.BasePresenter;
import com.evriro.app.base.BaseView;

public interface PhoneVerifyContract {
    interface View extends BaseView {
        void showProgress();

        void hideProgress();

        void finish();

        /**
         * A separate callback from finish, so the View can reset the phone step without closing.
         */
        void restPhone();
    }

    interface Presenter extends BasePresenter<PhoneVerifyContract.View> {
        void getVerify(String phone);
        /**
         * Takes the same phone string that getVerify was called with, plus the code the user
         * entered.
         */
        void bind(String phone,String code);
    }
}
