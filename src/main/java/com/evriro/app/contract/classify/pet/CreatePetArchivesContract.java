package com.evriro.app.contract.classify.pet;

import com.evriro.app.base.BasePresenter;
import com.evriro.app.base.BaseView;

import java.util.List;

/**
 * Creating a pet archive, with a separate name check.
 */
public interface CreatePetArchivesContract {
    interface View extends BaseView {
        void showProgress(String msg);

        void hideProgress();

        void showResult();

        /**
         * Primitive boolean, so a result is never null.
         */
        void onVerifyName(boolean result);

        void setCanUp(boolean result);
    }

    interface Presenter extends BasePresenter<CreatePetArchivesContract.View> {
        /**
         * Argument order is school id, name, introduction, images; images are passed as strings.
         */
        void save(int schoolId, String name, String introduction, List<String> images);

        /**
         * Name comes before the school id here, the reverse of save.
         */
        void verifyName(String name, int schoolId);
    }
}
