package com.evriro.app.contract.mine;

import com.evriro.app.base.BasePresenter;
import com.evriro.app.base.BaseView;
import com.evriro.app.model.bean.ChannelVideo;

public interface ChannelVideoContract {
    interface Presenter extends BasePresenter<View> {
        void getData(int nextPage, int channelId);

        void deleteChannel(int channelId);

        /**
         * Needs both the video id and its channel id, while the view's deleted callback takes a
         * single id.
         */
        void deleteVideo(int videoId, int channelId);

        void reports(int videoId, String reason);
    }

    interface View extends BaseView {
        void showData(ChannelVideo data, int nextPage);

        void close();

        void deleted(int id);
    }
}
