/*
 * Pages a limited-time draw list by page and start time, and lets the view add a wish or contend
 * for an order; each action's list position matches the position in its Boolean result callback.
 */
package com.evriro.app.contract.draw;

import com.evriro.app.base.BasePresenter;
import com.evriro.app.base.BaseView;
import com.evriro.app.model.bean.LimitDrawListBean;

import java.util.List;

public interface LimitTimeDrawListContract {
    interface Presenter extends BasePresenter<View> {

        /**
         * The start time filter is passed as a String, next to an int page.
         */
        void getData(int page,String startTime);
        void addWish(int contendId, int position);

        void contendOrder(int redeemId, int position);
    }

    interface View extends BaseView {
        void showData(List<LimitDrawListBean.EntityList> dataList, int code);

        void onAddWish(Boolean is,int position);

        void onContend(Boolean is,int position);
    }
}
