package com.evriro.app.contract.main;

import com.evriro.app.base.BasePresenter;
import com.evriro.app.base.BaseView;
import com.evriro.app.model.bean.MatchDetailsBean;

/**
 * One request and one callback here, and both carry a tag argument.
 */
public interface MatchDetailContract {
    interface Presenter extends BasePresenter<View> {
        void getData(int type, int pageId, int matchId, int tag);
    }

    interface View extends BaseView {
        void showData(MatchDetailsBean bean, int tag);
    }
}
