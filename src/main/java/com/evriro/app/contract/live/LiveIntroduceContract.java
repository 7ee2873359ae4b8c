/*
 * Presenter fetches introduction text without arguments and hands it to the view as a string.
 */
package com.evriro.app.contract.live;

import com.evriro.app.base.BasePresenter;
import com.evriro.app.base.BaseView;

public interface LiveIntroduceContract {
    interface Presenter extends BasePresenter<View> {
        void getData();
    }

    interface View extends BaseView {
        void showData(String msg);
    }
}
