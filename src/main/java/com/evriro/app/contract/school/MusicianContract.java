/*
 * Pairs a presenter and view for a ranking screen. The presenter loads categories for a ranking
 * type, then the ranking for one category id and that type. The view receives the categories, the
 * ranked videos with a total page count, and a title to show.
 */
package com.evriro.app.contract.school;

import com.evriro.app.base.BasePresenter;
import com.evriro.app.base.BaseView;
import com.evriro.app.model.bean.ClassifyBean;
import com.evriro.app.model.bean.VideoBean;

import java.util.List;

public interface MusicianContract {
    interface Presenter extends BasePresenter<View> {

        void getClassify(int rankingType);

        void getRanking(int classifyId, int rankingType);
    }

    interface View extends BaseView {

        void showClassify(List<ClassifyBean.EntityListBean> data);

        void showRanking(List<VideoBean.EntityListBean> data, int totalPages);

        void setTitle(String name);
    }
}
