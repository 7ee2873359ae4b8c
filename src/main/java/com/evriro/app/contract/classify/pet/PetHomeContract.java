/*
 * Declares the View and Presenter pair for the pet home screen: banners, two NoticePetBean lists,
 * and a paged list of pet trends. The Presenter methods return void, so results come back through
 * the View's four show methods.
 */
package com.evriro.app.contract.classify.pet;

import com.evriro.app.base.BasePresenter;
import com.evriro.app.base.BaseView;
import com.evriro.app.model.bean.BannerBean;
import com.evriro.app.model.bean.NoticePetBean;
import com.evriro.app.model.bean.PetTrendBean;

import java.util.List;

public interface PetHomeContract {
    interface View extends BaseView {
        /**
         * Uses the same BannerBean item type as RecommendMiscContract, although getBanner here
         * takes no id.
         */
        void showBanner(List<BannerBean.EntityListBean> banners);

        void showNoticePet(List<NoticePetBean.EntityListEntity> l, int page);

        /**
         * Takes the same entry type as showNoticePet, so the View tells the two lists apart only
         * by which method is called.
         */
        void showMyPet(List<NoticePetBean.EntityListEntity> l, int page);

        void showTrends(List<PetTrendBean.EntityListEntity> dataBean, int page);
    }

    interface Presenter extends BasePresenter<PetHomeContract.View> {
        void getBanner();

        /**
         * Takes a createId and an offset rather than a page number, unlike the other fetches in
         * this Presenter.
         */
        void getNoticePet(int createId, int offset);

        /**
         * The page is passed back through showMyPet.
         */
        void getCreatePet(int page);

        /**
         * The first argument is a page, not an id.
         */
        void getTrends(int page, int orderBy);
    }
}
