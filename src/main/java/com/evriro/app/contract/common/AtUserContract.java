/*
 * Declares the View and Presenter pair for picking users: a paged list from getAtt, or paged
 * keyword search results.
 */
package com.evriro.app.contract.common;

import com.evriro.app.base.BasePresenter;
import com.evriro.app.base.BaseView;
import com.evriro.app.model.bean.UserBean;

import java.util.List;

public interface AtUserContract {
    interface View extends BaseView {
        /**
         * The isSearch flag tells the View whether a list came from search or from the plain
         * listing, since both arrive through this one method; hasData comes with the list.
         */
        void showData(List<UserBean.DataBean> userBean, int page, boolean hasData, boolean isSearch);
    }

    interface Presenter extends BasePresenter<AtUserContract.View> {
        void getAtt(int page);

        void searchKeyWorldV3(String keyWorld, int page);
    }
}
