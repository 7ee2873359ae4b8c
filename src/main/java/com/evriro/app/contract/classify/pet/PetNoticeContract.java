/*
 * Declares the View and Presenter pair for listing NoticePetBean entries, either by createId and
 * offset or as a paged list of created pets.
 */
package com.evriro.app.contract.classify.pet;

import com.evriro.app.base.BasePresenter;
import com.evriro.app.base.BaseView;
import com.evriro.app.model.bean.NoticePetBean;

import java.util.List;

public interface PetNoticeContract {
    interface View extends BaseView {
        /**
         * Shares its entry type with showNoticePet, so which method is called is what separates
         * the two lists.
         */
        void showMyPet(List<NoticePetBean.EntityListEntity> dataBean, int page);
        void showNoticePet(List<NoticePetBean.EntityListEntity> dataBean, int page);
    }

    interface Presenter extends BasePresenter<PetNoticeContract.View> {
        /**
         * Takes an offset, not a page number, unlike getCreatePet.
         */
        void getNoticePet(int createId, int offset);
        /**
         * The page is passed back through showMyPet.
         */
        void getCreatePet(int page);
    }
}
