/*
 * Pairs a presenter that loads one page of history by page number with a view that receives a
 * History and the next page.
 */
package com.evriro.app.contract.mine;

import com.evriro.app.base.BasePresenter;
import com.evriro.app.base.BaseView;
import com.evriro.app.model.bean.History;

public interface HistoryConstract {
    interface Presenter extends BasePresenter<View> {
        void getData(int nextPage);
    }

    interface View extends BaseView {
        void showData(History historyList, int nextPage);
    }
}
