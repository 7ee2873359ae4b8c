/*
 * Pairs a presenter with view callbacks for its results. Most presenter calls take a user id, for
 * info, reports, addAtt, disAtt and adding or deleting black-list entries, and getMsgCount and
 * checkPoint are also included.
 */
package com.evriro.app.contract.mine;

import com.evriro.app.base.BasePresenter;
import com.evriro.app.base.BaseView;
import com.evriro.app.model.bean.MessageCountBean;
import com.evriro.app.model.bean.UserDataBean;

import java.util.List;

public interface MineContract {
    interface Presenter extends BasePresenter<View> {
        void getMsgCount();

        void reports(int userId, String content);

        void getUserInfo(int userId);
        void checkPoint();
        void addAtt(int userId);

        void disAtt(int userId);

        void blackUser(int userId);

        void deleteBlackUser(int userId);
    }

    interface View extends BaseView {
        void showMsgData(List<MessageCountBean> list);
        void onCheckIn(boolean canPunch);
        void setUserData(UserDataBean userData);

        /**
         * Reports an int result, whereas userBlack reports a boolean.
         */
        void showAtt(int result);

        void userBlack(boolean result);
    }
}
