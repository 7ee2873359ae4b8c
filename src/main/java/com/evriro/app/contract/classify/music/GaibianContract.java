/*
 * Declares the View and Presenter pair for a screen with a tag list and a paged trend list, each
 * fetched by an int id. The Presenter methods return void, so results reach the screen through the
 * View's show methods.
 */
package com.evriro.app.contract.classify.music;

import com.evriro.app.base.BasePresenter;
import com.evriro.app.base.BaseView;
import com.evriro.app.model.bean.TagBean;
import com.evriro.app.model.bean.VideoBean;

import java.util.List;

public interface GaibianContract {
    interface View extends BaseView {
        void showTags(List<TagBean.EntityListEntity> tags);

        /**
         * Receives the page value along with the trend entries, matching the page argument of
         * getTrend.
         */
        void showTrend(List<VideoBean.EntityListBean> trend, int page);

    }

    interface Presenter extends BasePresenter<View> {
        void getTags(int id);

        void getTrend(int id, int page);
    }
}
