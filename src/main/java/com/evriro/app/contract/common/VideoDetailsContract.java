/*
 * Declares the View and Presenter pair for a video detail screen: video info, channels for
 * collecting, reports, deletion, downloading XML or JSON data by video id, and caching the video.
 * The View shows progress with showProgress and dismissProgress and can close itself with finish.
 */
package com.evriro.app.contract.common;

import com.evriro.app.base.BasePresenter;
import com.evriro.app.base.BaseView;
import com.evriro.app.model.bean.Channel;
import com.evriro.app.model.bean.VideoBean;

public interface VideoDetailsContract {
    interface View extends BaseView {
        void finish();

        void showProgress();

        /**
         * Named dismissProgress, not hideProgress as in the other contracts.
         */
        void dismissProgress();

        void showVideoInfo(VideoBean.EntityListBean videoInfo);

        /**
         * Gets one Channel and a page, although getChannel here takes a userId and no page.
         */
        void showCollect(Channel channel, int page);

        /**
         * Takes no data, so the View must already hold what it shows.
         */
        void showDanmu();

        void onCollected();
    }

    interface Presenter extends BasePresenter<VideoDetailsContract.View> {
        void getVideoInfo(int id);

        /**
         * Takes a userId, unlike ResourcePostContract's getChannel, which takes a page.
         */
        void getChannel(int userId);

        /**
         * Sends a free-text content string with the video id.
         */
        void reports(int videoId, String content);

        void deleteVideo(int videoId);

        /**
         * Two int ids: the channel first, then the video.
         */
        void addChannelVideo(int channelId, int videoId);

        void downLoadXml(int videoId);

        /**
         * Same signature as downLoadXml; only the method name separates the two formats.
         */
        void downLoadJson(int videoId);

        /**
         * The URL, title and image URL all come from the caller as strings, next to the int id.
         */
        void cacheVideo(int id, String url, String title, String imgUrl);
    }
}
