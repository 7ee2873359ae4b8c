package com.evriro.app.contract.mine;

import com.evriro.app.base.BasePresenter;
import com.evriro.app.base.BaseView;
import com.evriro.app.model.bean.StudentAuthenticationBean;

public interface StudentAuthenticationContract {
    interface Presenter extends BasePresenter<View> {
        void getData();

        /**
         * Takes two separate name strings, name and name1, with sex as an int.
         */
        void commit(String name, int sex, String school, String studentId, String name1);
    }

    interface View extends BaseView {
        void showData(StudentAuthenticationBean data);
        void setCanUp(boolean canUp);
        void showProgress(String msg);
        void hideProgress();
    }
}
