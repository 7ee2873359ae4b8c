package com.evriro.app.contract.main;

import com.evriro.app.base.BasePresenter;
import com.evriro.app.base.BaseView;
import com.evriro.app.model.bean.MatchDetailsBean;

/**
 * One request and one callback here, and the callback carries a tag argument.
 */
public interface MatchDetailContract {
    interface Presenter extends BasePresenter<View> {
        void getData(int areaId, int offset, int type, int state);
    }

    interface View extends BaseView {
        void showData(MatchDetailsBean bean, int tag);
    }
}
