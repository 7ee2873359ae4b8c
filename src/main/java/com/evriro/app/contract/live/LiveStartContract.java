package com.evriro.app.contract.live;

import com.evriro.app.base.BasePresenter;
import com.evriro.app.base.BaseView;
import com.evriro.app.model.bean.ClassifyBean;
import com.evriro.app.model.bean.LiveListBean;

import java.util.List;

public interface LiveStartContract {
    interface Presenter extends BasePresenter<View> {
        void getClassify();

        /**
         * The cover is given as a path string and the classify id as an int.
         */
        void saveInfo(String coverPath, String title, int classifyId, List<String> tags);
    }

    interface View extends BaseView {
        void showClassify(List<ClassifyBean.EntityListBean> classifyBeans);

        /**
         * Unlike the other views, showProgress here takes a message.
         */
        void showProgress(String msg);

        void hideProgress();

        /**
         * The created room comes back as a LiveListBean.PageDataBean.
         */
        void liveCreated(LiveListBean.PageDataBean result);
    }
}
