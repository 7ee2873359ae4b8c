/*
 * Declares the Presenter and View pair for loading interest options and saving the user's chosen
 * ids.
 */
package com.evriro.app.contract.common;

import com.evriro.app.base.BasePresenter;
import com.evriro.app.base.BaseView;
import com.evriro.app.model.bean.InterestBean;

import java.util.List;
import java.util.Set;

public interface InterestContract {

    interface Presenter extends BasePresenter<InterestContract.View> {
        void getInterest();
        /**
         * Takes a Set, so each interest id is sent at most once, however many times it was picked.
         */
        void commitInterest(Set<Integer> idList);
    }

    interface View extends BaseView {
        void showInterest(List<InterestBean.EntityListBean> dataBean);
        /**
         * Takes no result, so the View learns only that the save finished.
         */
        void onSaved();
    }
}
