package com.evriro.app.contract.mine;

import com.evriro.app.base.BasePresenter;
import com.evriro.app.base.BaseView;
import com.evriro.app.model.bean.VideoBean;

import java.util.List;

public interface UserCollectionContract {
    interface Presenter extends BasePresenter<View> {
        /**
         * Takes a creator id besides the offset. The callback returns only the list and the page.
         */
        void getData(int offset, int createId);
    }

    interface View extends BaseView {

        void showData(List<VideoBean.EntityListBean> list, int nextPage);

    }
}
