/*
 * Pairs the main screen's presenter with its view. The presenter covers push setup, adverts, share
 * reporting, version checks, message counts and video info, and the view has callbacks for
 * messages, updates, clipboard clearing and video info.
 */
package com.evriro.app.contract.main;

import com.evriro.app.base.BasePresenter;
import com.evriro.app.base.BaseView;
import com.evriro.app.model.bean.MessageCountBean;
import com.evriro.app.model.bean.RootBean;
import com.evriro.app.model.bean.VersionsBean;

import java.util.List;

public interface MainContract {
    interface Presenter extends BasePresenter<View> {
        void setPush();

        void getAdvert();

        void reportShareUser(int userId);

        void checkVersion();

        void getMsgCount();

        void getVideoInfo();
    }

    interface View extends BaseView {
        void showMsgData(List<MessageCountBean> list);
        void showAppUpdate(VersionsBean bean);
        void clearClipBord();
        void setVideoInfo(RootBean rootBean);
    }
}
