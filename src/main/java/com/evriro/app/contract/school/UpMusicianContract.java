package com.evriro.app.contract.school;

import com.evriro.app.base.BasePresenter;
import com.evriro.app.base.BaseView;

public interface UpMusicianContract {
    interface Presenter extends BasePresenter<View> {

        /**
         * The upload takes the video path, the cover image path, the video title and a
         * contestStageId.
         */
        void upToOSS(String videoPath, String imgPath, String videoTitle, int contestStageId);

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
