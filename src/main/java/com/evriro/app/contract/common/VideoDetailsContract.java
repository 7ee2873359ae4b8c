package com.evriro.app.contract.common;

import com.evriro.app.base.BasePresenter;
import com.evriro.app.base.BaseView;
import com.evriro.app.model.bean.Channel;
import com.evriro.app.model.bean.VideoBean;

/**
 * Video details, collections, downloads and caching.
 */
public interface VideoDetailsContract {
    interface View extends BaseView {
        void finish();

        void showProgress();

        /**
         * Named dismissProgress here, not hideProgress.
         */
        void dismissProgress();

        void showVideoInfo(VideoBean.EntityListBean videoInfo);

        /**
         * Gets a Channel plus page, while getChannel takes a user id.
         */
        void showCollect(Channel channel, int page);

        void showDanmu();

        void onCollected();
    }

    interface Presenter extends BasePresenter<VideoDetailsContract.View> {
        void getVideoInfo(int id);

        void getChannel(int userId);

        void reports(int videoId);

        void deleteVideo(int videoId);

        /**
         * Two int ids; their names give no order to rely on, so check the implementation before
         * passing them.
         */
        void addChannelVideo(int videoId, int vid);

        void downLoadXml(int videoId);

        /**
         * Same video id argument as downLoadXml.
         */
        void downLoadJson(int videoId);

        /**
         * One int followed by three strings.
         */
        void cacheVideo(int videoType, String videoType2, String videoType3, String videoType4);
    }
}
