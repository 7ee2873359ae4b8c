/*
 * Declares the Presenter and View pair for loading a user's talent authentication info and
 * committing it.
 */
package com.evriro.app.contract.common;

import com.evriro.app.base.BasePresenter;
import com.evriro.app.base.BaseView;
import com.evriro.app.model.bean.TalentAuthBean;

public interface TalentAuthContract {
    interface Presenter extends BasePresenter<View> {
        /**
         * Takes no arguments, so whatever it sends must come from state outside this call.
         */
        void commitTalentAuth();
        void getAuthInfo();
    }

    interface View extends BaseView {
        /**
         * Gets the whole TalentAuthBean that getAuthInfo loads.
         */
        void showAuthInfo(TalentAuthBean talentAuthBean);
    }
}
