package com.evriro.app.contract.community;

import com.evriro.app.base.BasePresenter;
import com.evriro.app.base.BaseView;
import com.evriro.app.model.bean.DataCenterBean;

public interface CommunityInfoContract {
    interface Presenter extends BasePresenter<View> {
        void getInfo(int id);

        /**
         * Both saves take the community id plus a plain string: the description text or the image
         * path.
         */
        void saveInfo(int communityId, String description);

        void saveImage(int communityId, String path);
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
