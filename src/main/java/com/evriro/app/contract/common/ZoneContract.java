/*
 * Lets a view request cities, schools for an area id and classify data, with cities and schools
 * both returned as SchoolBean lists; getUpLoadClassify and getClassifyData take no arguments.
 */
package com.evriro.app.contract.common;

import com.evriro.app.base.BasePresenter;
import com.evriro.app.base.BaseView;
import com.evriro.app.model.bean.ClassifyBean;
import com.evriro.app.model.bean.SchoolBean;

import java.util.List;

public interface ZoneContract {
    interface Presenter extends BasePresenter<View> {
        void getCity();

        void getSchool(int areaId);

        void getUpLoadClassify();

        void getClassifyData();
    }

    interface View extends BaseView {
        void showCity(List<SchoolBean> cityList);

        void showSchool(List<SchoolBean> schoolList);

        /**
         * This receives ClassifyBean entries, not SchoolBean.
         */
        void setClassifyData(List<ClassifyBean.EntityListBean> classifyList);
    }
}
