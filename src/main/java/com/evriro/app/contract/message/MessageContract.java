/*
 * Pairs a presenter that loads a message page by type and page with a view that shows it and
 * toggles progress. showData puts the next page before the list.
 */
package com.evriro.app.contract.message;

import com.evriro.app.base.BasePresenter;
import com.evriro.app.base.BaseView;
import com.evriro.app.model.bean.MessageBean;

import java.util.List;

public interface MessageContract {
    interface View extends BaseView {
        void showData(int nextPage, List<MessageBean.EntitListBean> list);

        void showProgress();

        void hideProgress();
    }

    interface Presenter extends BasePresenter<View> {

        void getData(int type, int nextPage);

    }
}
