/*
 * Declares a presenter and a view with one no-argument method each: getData, and a showData that
 * carries no result.
 */
package com.evriro.app.contract.main;

import com.evriro.app.base.BasePresenter;
import com.evriro.app.base.BaseView;

public interface MatchInfoContract {
    interface Presenter extends BasePresenter<View> {
        void getData();
    }

    interface View extends BaseView {
        void showData();
    }
}
