package com.evriro.app.contract.community;

import com.evriro.app.base.BasePresenter;
import com.evriro.app.base.BaseView;
import com.evriro.app.model.bean.DataCenterBean;

public interface CommunityInfoContract {
    interface Presenter extends BasePresenter<View> {
        void getInfo(int id);

        /**
         * Both saves take the record id plus an already serialized JSON string, so building the
         * JSON is the caller's job.
         */
        void saveInfo(int id, String jsonParm);

        void saveImage(int id, String paramJson);
    }

    interface View extends BaseView {
        void showInfo(DataCenterBean dataCenterBean);

        /**
         * Takes a message to show, and each call needs a matching hideProgress.
         */
        void showProgress(String msg);

        void hideProgress();

        void onSaved();
    }
}
