/*
 * Pairs a publishing presenter and view. The presenter loads events and categories, then uploads
 * either a video with a JSON payload, source and cut paths, and a title, or a set of picked
 * images. The view receives the lists, the resulting UpVideoBean for sharing, and raw upload
 * progress.
 */
package com.evriro.app.contract.up;

import com.google.gson.JsonObject;
import com.luck.picture.lib.entity.LocalMedia;
import com.obs.services.model.ProgressStatus;
import com.evriro.app.base.BasePresenter;
import com.evriro.app.base.BaseView;
import com.evriro.app.model.bean.ClassifyBean;
import com.evriro.app.model.bean.EventsBean;
import com.evriro.app.model.bean.UpVideoBean;

import java.util.List;

public interface UpContract {
    interface Presenter extends BasePresenter<View> {

        void getEvent();

        void getClassify();

        void upVideo(JsonObject json, String path, String cutPath, String title);

        void upImage(JsonObject jsonObject, List<LocalMedia> imgs);
    }

    interface View extends BaseView {
        void showEvent(List<EventsBean> data);

        void showClassify(List<ClassifyBean.EntityListBean> data);

        void shareVideo(UpVideoBean data);

        /**
         * Progress arrives as the OBS SDK's ProgressStatus type, so any implementing view depends
         * on that library directly.
         */
        void shoVideoUpState(ProgressStatus status);

        void showProgress();

        void showProgress(String content);

        void hideProgress();

        /**
         * Reports whether an upload may go ahead, as a boxed Boolean that callers could also pass
         * as null.
         */
        void canUp(Boolean isUp);
    }
}
