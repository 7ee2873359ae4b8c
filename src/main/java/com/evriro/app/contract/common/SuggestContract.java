/*
 * Declares the View and Presenter pair for sending feedback text with images, showing progress
 * with a message while it runs.
 */
package com.evriro.app.contract.common;

import com.luck.picture.lib.entity.LocalMedia;
import com.evriro.app.base.BasePresenter;
import com.evriro.app.base.BaseView;

import java.util.List;

public interface SuggestContract {
    interface View extends BaseView {
        /**
         * Takes a message string, unlike the no-argument progress methods in other contracts.
         */
        void showProgress(String message);

        void hideProgress();

        void finish();
    }

    interface Presenter extends BasePresenter<SuggestContract.View> {
        /**
         * Images come as LocalMedia entries from the picture library, not as paths or URLs.
         */
        void commit(List<LocalMedia> images, String content);
    }
}
