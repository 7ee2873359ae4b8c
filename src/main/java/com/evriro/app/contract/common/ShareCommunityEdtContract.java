/*
 * Declares the View and Presenter pair for sharing an item into a community with a text, closing
 * the screen when done.
 */
package com.evriro.app.contract.common;

import com.evriro.app.base.BasePresenter;
import com.evriro.app.base.BaseView;

public interface ShareCommunityEdtContract {
    interface View extends BaseView {
        void finish();
    }

    interface Presenter extends BasePresenter<ShareCommunityEdtContract.View> {
        /**
         * Three int ids come first, in the order bbs id, entity type, entity id, followed by the
         * text; swapping the ints still compiles.
         */
        void commit(int bbsId, int entityType, int entityId, String text);
    }
}
