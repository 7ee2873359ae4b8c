/*
 * Declares the View and Presenter pair that loads one list of DrawTest.DrawInfo entries.
 */
package com.evriro.app.contract.common;

import com.evriro.app.base.BasePresenter;
import com.evriro.app.base.BaseView;
import com.evriro.app.model.bean.DrawTest;

import java.util.List;

public interface DrawContract {
    interface View extends BaseView {
        void showData(List<DrawTest.DrawInfo> result);
    }

    interface Presenter extends BasePresenter<DrawContract.View> {
        /**
         * Takes no page or id, so the whole list arrives in one showData call.
         */
        void getData();
    }
}
