package com.evriro.app.contract.classify;

import com.evriro.app.base.BasePresenter;
import com.evriro.app.base.BaseView;
import com.evriro.app.model.bean.BillboardBean;

import java.util.List;

/**
 * Billboard entries of one parent category, delivered with the offset they were asked for.
 */
public interface BillboardContract {
    interface View extends BaseView {
        void showData(List<BillboardBean.EntityListBean> data, int pager);
    }

    interface Presenter extends BasePresenter<BillboardContract.View> {
        void getData(int parentId, int offset);
    }
}
