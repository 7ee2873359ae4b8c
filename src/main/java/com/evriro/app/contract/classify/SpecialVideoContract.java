package com.evriro.app.contract.classify;

import com.evriro.app.base.BasePresenter;
import com.evriro.app.base.BaseView;
import com.evriro.app.model.bean.TopicBean1;

/**
 * The videos of one special topic, paged; the whole topic bean is handed over.
 */
public interface SpecialVideoContract {
    interface View extends BaseView {
        void showVideo(TopicBean1 list, int page);
    }

    interface Presenter extends BasePresenter<SpecialVideoContract.View> {
        void getVideo(int topicId, int page);
    }
}
