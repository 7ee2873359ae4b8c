/*
 * Pairs a presenter that has one no-argument getData with a view that receives a list of
 * MessageCountBean entries.
 */
package com.evriro.app.contract.message;

import com.evriro.app.base.BasePresenter;
import com.evriro.app.base.BaseView;
import com.evriro.app.model.bean.MessageCountBean;

import java.util.List;

public interface MessageCenterContract {
    interface Presenter extends BasePresenter<View> {

        void getData();
    }

    interface View extends BaseView {

        void showData(List<MessageCountBean> list);

    }
}
