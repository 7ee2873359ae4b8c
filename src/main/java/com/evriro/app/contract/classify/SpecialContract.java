/*
 * Declares a presenter that asks for one page of a category's specials by type id, and a view that
 * receives that page's list and page number.
 */
package com.evriro.app.contract.classify;

import com.evriro.app.base.BasePresenter;
import com.evriro.app.base.BaseView;
import com.evriro.app.model.bean.SpecialBean;

import java.util.List;

/**
 * The specials of one category, paged.
 */
public interface SpecialContract {
    interface View extends BaseView {
        void showSpecial(List<SpecialBean.EntityListEntity> list, int page);
    }

    interface Presenter extends BasePresenter<SpecialContract.View> {
        void getSpecial(int typeId, int page);
    }
}
