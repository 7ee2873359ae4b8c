/*
 * Pairs a presenter that loads getFans and getAtt pages for a user with a view that receives each
 * list of user entries along with the next page.
 */
package com.evriro.app.contract.mine;

import com.evriro.app.base.BasePresenter;
import com.evriro.app.base.BaseView;
import com.evriro.app.model.bean.UserBean;

import java.util.List;

public interface UserFansAttContract {
    interface Presenter extends BasePresenter<View> {
        void getFans(int userId, int nextPage);

        void getAtt(int userId, int nextPage);
    }

    interface View extends BaseView {
        void showFans(List<UserBean.DataBean> list, int nextPage);

        void showAtt(List<UserBean.DataBean> list, int nextPage);
    }
}
