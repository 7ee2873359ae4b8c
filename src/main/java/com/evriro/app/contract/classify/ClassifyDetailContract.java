package com.evriro.app.contract.classify;

import com.evriro.app.base.BasePresenter;
import com.evriro.app.base.BaseView;
import com.evriro.app.model.bean.ClassifyBean;

import java.util.List;

/**
 * The child categories of one parent category, shown as tabs.
 */
public interface ClassifyDetailContract {
    interface View extends BaseView {
        /**
         * For views that do not need the parent type; the two-argument form hands on to it.
         */
        default void showData(List<ClassifyBean.EntityListBean> data) {
        }

        /**
         * What the presenter calls. parentType may be null.
         */
        default void showData(List<ClassifyBean.EntityListBean> data, ClassifyBean.ParentType parentType) {
            showData(data);
        }

        void setTitle(String title);
    }

    interface Presenter extends BasePresenter<ClassifyDetailContract.View> {
        void getData(int classifyId);
    }
}
