package com.evriro.app.contract.mine;

import com.evriro.app.base.BasePresenter;
import com.evriro.app.base.BaseView;
import com.evriro.app.model.bean.StudentAuthenticationBean;

public interface StudentAuthenticationContract {
    interface Presenter extends BasePresenter<View> {
        void getData();

        /**
         * Takes the name, the grade and two image strings, with the school id as an int.
         */
        void commit(String name, int schoolId, String grade, String localImg, String img);
    }

    interface View extends BaseView {
        void showData(StudentAuthenticationBean data);
        void setCanUp(boolean canUp);
        void showProgress(String msg);
        void hideProgress();
    }
}
