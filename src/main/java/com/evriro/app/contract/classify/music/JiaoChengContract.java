/*
 * Declares the View and Presenter pair for a paged video list fetched by an int id.
 */
package com.evriro.app.contract.classify.music;

import com.evriro.app.base.BasePresenter;
import com.evriro.app.base.BaseView;
import com.evriro.app.model.bean.ClassifySectionVideo;

import java.util.List;

public interface JiaoChengContract {
    interface View extends BaseView {
        /**
         * Entries are VideoListEntity items nested in ClassifySectionVideo, not the VideoBean
         * items the other music contracts use.
         */
        void showVideos(List<ClassifySectionVideo.EntityListEntity.VideoListEntity> dataList, int page);

    }

    interface Presenter extends BasePresenter<View> {
        void getVideos(int id, int page);
    }
}
