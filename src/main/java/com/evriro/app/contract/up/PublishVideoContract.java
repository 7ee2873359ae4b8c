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
         * Besides the two file paths, the upload takes the title, the story and two separate
         * lists: tag names and classify ids.
         */
        void upToOSS(String videoPath, String imgPath, String videoTitle, String story, List<String> tags, List<Integer> classifyList);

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
