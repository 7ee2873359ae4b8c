package com.evriro.app.contract.mine;

import com.evriro.app.base.BasePresenter;
import com.evriro.app.base.BaseView;
import com.evriro.app.model.bean.ChannelVideo;

public interface ChannelVideoContract {
    interface Presenter extends BasePresenter<View> {
        void getData(int channelId, int page);

        void deleteChannel(int channelId);

        /**
         * Takes the video id and its list position; the position is passed back through the
         * view's deleted callback.
         */
        void deleteVideo(int videoId, int position);

        void reports(int videoId, String reason);
    }

    interface View extends BaseView {
        void showData(ChannelVideo data, int nextPage);

        void close();

        void deleted(int id);
    }
}
