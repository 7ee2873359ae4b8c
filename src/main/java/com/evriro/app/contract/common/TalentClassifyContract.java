package com.evriro.app.contract.common;

import com.evriro.app.base.BasePresenter;
import com.evriro.app.base.BaseView;
import com.evriro.app.model.bean.TalentTypeBean;

import java.util.List;

/**
 * Talent types by page, and saving one choice.
 */
public interface TalentClassifyContract {
    interface Presenter extends BasePresenter<TalentClassifyContract.View> {
        /**
         * The page is passed back through showData.
         */
        void getData(int page);

        /**
         * Saves one id at a time.
         */
        void saveTalentAuth(int id);
    }

    interface View extends BaseView {
        void showData(List<TalentTypeBean.EntityList> types, int page);
        void finish();
    }
}
