/*
 * Pairs a presenter that loads a page of Channel data for a user, with a setTag flag, with a view
 * that receives it along with the next page.
 */
package com.evriro.app.contract.mine;

import com.evriro.app.base.BasePresenter;
import com.evriro.app.base.BaseView;
import com.evriro.app.model.bean.Channel;

public interface CollectionContract {
    interface Presenter extends BasePresenter<View> {
        void getData(int userId, int page);

        void setTag(boolean isMine);
    }

    interface View extends BaseView {
        void showData(Channel data, int nextPage);
    }
}
