package com.evriro.app.contract.mine;

import com.evriro.app.base.BasePresenter;
import com.evriro.app.base.BaseView;

public interface SchoolContract {
    interface Presenter extends BasePresenter<View> {
        /**
         * Takes numeric ids for both province and school, not names.
         */
        void commit(int provinceId,int schoolId);
    }

    interface View extends BaseView {
        void saveSuccess(boolean success);
    }
}
