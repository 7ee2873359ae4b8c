/*
 * Presenter starts chat for a given id, while the view inserts incoming LiveMessage items as danmu
 * and can be told to finish.
 */
package com.evriro.app.contract.live;

import com.evriro.app.base.BasePresenter;
import com.evriro.app.base.BaseView;
import com.evriro.app.model.bean.LiveMessage;

public interface LiveRoomContract {
    interface Presenter extends BasePresenter<View> {
        void initChat(String mid);
    }

    interface View extends BaseView {
        void insertDanmu(LiveMessage liveLabelBean);

        void finish();
    }
}
