/*
 * Same shape as MessageContract, but getData takes no type. The view receives the next page and
 * then the message list, and it can show and hide progress.
 */
package com.evriro.app.contract.mine;

import com.evriro.app.base.BasePresenter;
import com.evriro.app.base.BaseView;
import com.evriro.app.model.bean.MessageBean;

import java.util.List;

public interface AtMeContract {
    interface View extends BaseView {
        void showData(int nextPage, List<MessageBean.EntitListBean> list);

        void showProgress();

        void hideProgress();
    }

    interface Presenter extends BasePresenter<View> {
        void getData(int nextPage);
    }
}
