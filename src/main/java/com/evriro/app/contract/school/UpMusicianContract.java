package com.evriro.app.contract.school;

import com.evriro.app.base.BasePresenter;
import com.evriro.app.base.BaseView;

public interface UpMusicianContract {
    interface Presenter extends BasePresenter<View> {

        /**
         * The upload takes three text values and a contestStageId.
         */
        void upToOSS(String context, String content, String wechat, int contestStageId);

        void cancelTask();

    }

    interface View extends BaseView {
        /**
         * Progress arrives as display text, not as a number.
         */
        void showProgress(String progress);

        void finish();

        void hideProgress();
    }

}
