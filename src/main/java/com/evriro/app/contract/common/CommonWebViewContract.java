/*
 * Declares a Presenter that downloads a file from a URL to a target path, for a View with no
 * methods of its own.
 */
package com.evriro.app.contract.common;

import com.evriro.app.base.BasePresenter;
import com.evriro.app.base.BaseView;

public interface CommonWebViewContract {
    interface View extends BaseView {

    }

    interface Presenter extends BasePresenter<View> {
        /**
         * Both the source URL and the destination path are plain strings.
         */
        void downLoadFile(String url,String toPath);
    }

}
