/*
 * Pairs a presenter that has one no-argument getData with a view that receives a list of
 * UserTagsBean entries.
 */
package com.evriro.app.contract.mine;

import com.evriro.app.base.BasePresenter;
import com.evriro.app.base.BaseView;
import com.evriro.app.model.bean.UserTagsBean;

import java.util.List;

public interface UserTagContract {
    interface Presenter extends BasePresenter<View> {
        void getData();
    }

    interface View extends BaseView {
        void showData(List<UserTagsBean> list);
    }
}
