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
         * The cover is given as a path string and the type as an int.
         */
        void saveInfo(String title, String coverPath, int type, List<String> tags);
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
