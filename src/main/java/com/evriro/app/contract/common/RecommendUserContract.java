/*
 * Declares the View and Presenter pair for a paged list of recommended users and following a
 * chosen set of them.
 */
package com.evriro.app.contract.common;

import com.evriro.app.base.BasePresenter;
import com.evriro.app.base.BaseView;
import com.evriro.app.model.bean.UserBean;

import java.util.List;

public interface RecommendUserContract {
    interface View extends BaseView {
        /**
         * Gets the whole UserBean instead of a list of entries, unlike the other user lists.
         */
        void showData(UserBean dataBeans, int page);
        void done();

    }

    interface Presenter extends BasePresenter<RecommendUserContract.View> {
        void getRecommendUser(int page);
        /**
         * Despite its name, userIds holds full UserBean.DataBean entries, not plain ints.
         */
        void addNotice(List<UserBean.DataBean> userIds);
    }
}
