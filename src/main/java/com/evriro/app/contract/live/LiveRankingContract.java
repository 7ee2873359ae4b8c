/*
 * Three ranking queries (fans, gifts, and total gifts for a given day and page size) all report
 * into one showData callback with the user list and total page count.
 */
package com.evriro.app.contract.live;

import com.evriro.app.base.BasePresenter;
import com.evriro.app.base.BaseView;
import com.evriro.app.model.bean.UserBean;

import java.util.List;

public interface LiveRankingContract {
    interface Presenter extends BasePresenter<View> {
        void getFansRanking(int id, int page);

        void getGiftRanking(int id, int page);

        void getTotalGiftRanking(int id, int dayNow, int page, int size);
    }

    interface View extends BaseView {
        void showData(List<UserBean.DataBean> userBeans, int totalPages);
    }
}
