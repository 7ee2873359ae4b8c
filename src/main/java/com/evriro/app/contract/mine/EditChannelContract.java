/*
 * Pairs a presenter that inserts or updates a channel by name, description and public flag with
 * view callbacks for shown data, updates and closing.
 */
package com.evriro.app.contract.mine;

import com.evriro.app.base.BasePresenter;
import com.evriro.app.base.BaseView;
import com.evriro.app.model.bean.Channel;

public interface EditChannelContract {
    interface Presenter extends BasePresenter<View> {
        void insertData(String name, String description, boolean isPublic);

        void upDate(int id, String name, String description, boolean isPublic);
    }

    interface View extends BaseView {
        void showData(Channel.PageDataBean pageDataBean);

        void onUpDate();

        void close();
    }
}
