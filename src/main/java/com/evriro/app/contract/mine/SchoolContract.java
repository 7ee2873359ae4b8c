package com.evriro.app.contract.mine;

import com.evriro.app.base.BasePresenter;
import com.evriro.app.base.BaseView;

public interface SchoolContract {
    interface Presenter extends BasePresenter<View> {
        /**
         * Takes numeric ids for both city and school, not names.
         */
        void commit(int cityId,int schoolId);
    }

    interface View extends BaseView {
        void saveSuccess(boolean success);
    }
}
