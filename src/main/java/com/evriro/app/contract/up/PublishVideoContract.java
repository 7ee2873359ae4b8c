package com.evriro.app.contract.up;

import com.evriro.app.base.BasePresenter;
import com.evriro.app.base.BaseView;
import com.evriro.app.model.bean.ClassifyBean;
import com.evriro.app.model.bean.EventsBean;

import java.util.List;

public interface PublishVideoContract {
    interface Presenter extends BasePresenter<View> {
        void getEvents();

        void getClassify();

        /**
         * Besides the title, the upload takes two file paths, a videoId string and two separate
         * lists: tag names and talent tag ids.
         */
        void upToOSS(String title, String filePath, String filePathFirst, String videoId, List<String> tagNames, List<Integer> talentTagIds);

        void initOSS();

        void cancelTask();
    }

    interface View extends BaseView {
        void showEvents(List<EventsBean> data);

        void showClassify(ClassifyBean data);

        void shareVideo(int videoId);

        /**
         * Progress comes with a second value, ETA, in the same call.
         */
        void showUpProgress(int progress, int ETA);

        void showProgress();

        void closeProgressView();

        void hideProgress();
    }
}
