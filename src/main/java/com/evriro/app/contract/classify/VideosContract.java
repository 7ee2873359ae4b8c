package com.evriro.app.contract.classify;

import com.evriro.app.base.BasePresenter;
import com.evriro.app.base.BaseView;
import com.evriro.app.model.bean.VideoBean;

import java.util.List;

/**
 * A video list: of a category, of a user's posts or of a user's likes; all land in showVideos.
 */
public interface VideosContract {
    interface View extends BaseView {
        void showVideos(List<VideoBean.EntityListBean> data, int offset);

        void showProgress();

        void hideProgress();
    }

    interface Presenter extends BasePresenter<VideosContract.View> {
        void getVideos(int typeId, String orderBy, int offset);

        void getUserVideo(int userId, int offset);

        void getUserLike(int createId, int offset);
    }
}
