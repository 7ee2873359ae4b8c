/*
 * Pairs a presenter that loads a page of a user's videos with a view that receives the list and
 * the next page. getData takes the page before the user id.
 */
package com.evriro.app.contract.mine;

import com.evriro.app.base.BasePresenter;
import com.evriro.app.base.BaseView;
import com.evriro.app.model.bean.VideoBean;

import java.util.List;

public interface UserVideoContract {
    interface Presenter extends BasePresenter<View> {
        void getData(int nextPage, int userId);
    }

    interface View extends BaseView {

        void showData(List<VideoBean.EntityListBean> list, int nextPage);

    }
}
