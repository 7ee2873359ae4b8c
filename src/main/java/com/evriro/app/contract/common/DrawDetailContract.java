package com.evriro.app.contract.common;

import com.evriro.app.base.BasePresenter;
import com.evriro.app.base.BaseView;
import com.evriro.app.model.bean.DrawGoodInfo;

/**
 * Draw detail, ticket requests and a contact submission.
 */
public interface DrawDetailContract {
    interface View extends BaseView {
        void showData(DrawGoodInfo data);

        /**
         * Receives a DrawGoodInfo.DrawCode, not a whole DrawGoodInfo.
         */
        void addTicket(DrawGoodInfo.DrawCode result);

        void showProgress();

        void hideProgress();
    }

    interface Presenter extends BasePresenter<DrawDetailContract.View> {
        void getData(int id);
        /**
         * The share id is the second argument after the lottery id.
         */
        void getTicket(int lotteryId,int shareId);
        /**
         * Takes a string first and a lottery id second.
         */
        void commitWeChat(String weChat,int lotteryId);
    }

}
