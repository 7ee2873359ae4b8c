/*
 * Submits text with a list of pictures, either by commit with a type and id or by commitHelp with
 * an int anonymity, and the view gets progress messages, a result call and a canUp flag.
 */
package com.evriro.app.contract.community;

import com.evriro.app.base.BasePresenter;
import com.evriro.app.base.BaseView;
import com.evriro.app.ui.community.UpImageActivity;

import java.util.List;

public interface UpImageContract {
    interface Presenter extends BasePresenter<View> {

        void commit(int type, int id, String text, List<UpImageActivity.PictureBean> paths);
        /**
         * Unlike commit, this takes no type or id.
         */
        void commitHelp(int anonymity,  String text, List<UpImageActivity.PictureBean> paths);

    }

    interface View extends BaseView {


        void showProgress(String s);

        void hideProgress();

        void showResult();

        void canUp(boolean canUpImage);
    }
}
