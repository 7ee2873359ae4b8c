/*
 * Requests a page of community data and passes the entries, typed as CommunityClassifyDetailBean,
 * with the page number to the view.
 */
package com.evriro.app.contract.community;

import com.evriro.app.base.BasePresenter;
import com.evriro.app.base.BaseView;
import com.evriro.app.model.bean.CommunityClassifyDetailBean;

import java.util.List;

public interface MyCommunityContract {
    interface Presenter extends BasePresenter<View> {
        void getData(int page);
    }

    interface View extends BaseView {
        void showData(List<CommunityClassifyDetailBean.EntityListEntity> list, int page);
    }
}
