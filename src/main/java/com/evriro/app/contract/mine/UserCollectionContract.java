package com.evriro.app.contract.mine;

import com.evriro.app.base.BasePresenter;
import com.evriro.app.base.BaseView;
import com.evriro.app.model.bean.VideoBean;

import java.util.List;

public interface UserCollectionContract {
    interface Presenter extends BasePresenter<View> {
        /**
         * Takes a tag besides the page. The callback returns only the list and the page.
         */
        void getData(int nextPage, int tag);
    }

    interface View extends BaseView {

        void showData(List<VideoBean.EntityListBean> list, int nextPage);

    }
}
