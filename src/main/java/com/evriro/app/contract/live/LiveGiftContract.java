package com.evriro.app.contract.live;

import com.evriro.app.base.BasePresenter;
import com.evriro.app.base.BaseView;
import com.evriro.app.model.bean.GiftBean;

import java.util.List;

public interface LiveGiftContract {
    interface Presenter extends BasePresenter<View> {
        void getGift(int limit);

        /**
         * Balance is fetched without arguments and reaches the view as an int, separately from the
         * gift list.
         */
        void getBalance();
    }

    interface View extends BaseView {
        void showGift(List<GiftBean> giftBeans);

        void showBalance(int balance);
    }
}
