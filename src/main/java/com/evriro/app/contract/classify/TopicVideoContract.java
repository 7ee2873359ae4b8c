package com.evriro.app.contract.classify;

import com.evriro.app.base.BasePresenter;
import com.evriro.app.base.BaseView;
import com.evriro.app.model.bean.TopicBean;

/**
 * The videos of one label, paged and ordered, and the label's heat.
 */
public interface TopicVideoContract {
    interface View extends BaseView {
        void showData(TopicBean topic, int page);

        void showHot(int labelHeat);
    }

    interface Presenter extends BasePresenter<TopicVideoContract.View> {
        void getData(int labelId, int page, int orderBy);

        void getHot(int labelId);
    }
}
