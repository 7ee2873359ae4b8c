/*
 * Declares the View and Presenter pair for one pet's page: its info, a paged list of its trends,
 * and following or unfollowing it by id.
 */
package com.evriro.app.contract.classify.pet;

import com.evriro.app.base.BasePresenter;
import com.evriro.app.base.BaseView;
import com.evriro.app.model.bean.PetBean;
import com.evriro.app.model.bean.PetTrendBean;

import java.util.List;

public interface PetDetailContract {
    interface View extends BaseView {
        void showInfo(PetBean pet);
        void showTrends(List<PetTrendBean.EntityListEntity> trends, int page);
        /**
         * Gets only a boolean, with no id, so the View cannot tell from this call whether addAtt
         * or disAtt produced it.
         */
        void onNotice(boolean result);
    }

    interface Presenter extends BasePresenter<PetDetailContract.View> {
        void getInfo(int id);
        void getTrends(int id, int page);
        void addAtt(int id);
        void disAtt(int id);
    }
}
