/*
 * Pairs a publishing presenter with its view. The presenter loads events, categories and one
 * category's details, prepares the upload client through initOSS, and uploads a video with cover,
 * title, story, tags and category settings, or cancels it. The view shows lists, upload progress,
 * a share step with the new video id, progress dialogs, and can close itself.
 */
package com.evriro.app.contract.up;

import com.evriro.app.base.BasePresenter;
import com.evriro.app.base.BaseView;
import com.evriro.app.model.bean.ClassifyBean;
import com.evriro.app.model.bean.EventsBean;

import java.util.List;

public interface PublishVideoContract1 {
    interface Presenter extends BasePresenter<View> {
        void getEvents();

        void getClassify();

        void getClassifyDetail(int classifyId);

        /**
         * Compared with PublishVideoContract, the upload here takes classifyId, videosNew and
         * caid instead of a classify list.
         */
        void upToOSS(String videoPath, String videoTitle, String coverPath, String story, List<String> tags, int classifyId, boolean videosNew, int caid);

        void initOSS();

        void cancelTask();
    }

    interface View extends BaseView {
        void showEvents(List<EventsBean> data);

        void showClassify(ClassifyBean data);

        void shareVideo(int videoId);

        /**
         * Two overloads let the view take progress alone or progress with an ETA value, so callers
         * pick whichever data they have.
         */
        void showUpProgress(int progress);

        void showUpProgress(int progress, int ETA);

        void showProgress();

        void hideProgress();

        void closeProgressView();

        void finish();
    }
}
