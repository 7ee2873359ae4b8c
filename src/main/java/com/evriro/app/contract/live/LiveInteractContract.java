/*
 * Presenter sends a live message to a room by id and loads room info; the view gets the sent
 * message back through onLiveSend and the room data through showLiveRoomInfo.
 */
package com.evriro.app.contract.live;

import com.evriro.app.base.BasePresenter;
import com.evriro.app.base.BaseView;
import com.evriro.app.model.bean.LiveListBean;
import com.evriro.app.model.bean.LiveMessage;

public interface LiveInteractContract {
    interface Presenter extends BasePresenter<View> {
        void liveSend(int id, LiveMessage liveMessage);

        void getLiveRoomInfo(int id);
    }

    interface View extends BaseView {
        void onLiveSend(LiveMessage message);

        void showLiveRoomInfo(LiveListBean.PageDataBean result);
    }
}
