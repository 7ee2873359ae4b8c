/*
 * Pairs a paging presenter, which fetches either all entries or only the current user's, with a
 * view that gets each page and the total page count, or an authorization prompt instead.
 */
package com.evriro.app.contract.school;

import com.evriro.app.base.BasePresenter;
import com.evriro.app.base.BaseView;
import com.evriro.app.model.bean.CommunityListBean;

import java.util.List;

public interface HelpContract {
    interface Presenter extends BasePresenter<View> {

        void getHelpAll(int page);

        void getHelpMine(int page);

    }

    interface View extends BaseView {
        void showData(List<CommunityListBean.EntityList> data, int totalPages);

        void showAuthTips();
    }
}
