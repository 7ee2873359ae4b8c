package com.evriro.app.contract.community;

import com.evriro.app.base.BasePresenter;
import com.evriro.app.base.BaseView;
import com.evriro.app.ui.community.UpImageActivity;

import java.util.List;

/**
 * The contract depends on the PictureBean type nested in UpImageActivity.
 */
public interface UpImageContract {
    interface Presenter extends BasePresenter<View> {

        void commit(int id, int communityId, String content, List<UpImageActivity.PictureBean> pictureList);
        /**
         * Unlike commit, this takes no communityId.
         */
        void commitHelp(int id,  String content, List<UpImageActivity.PictureBean> pictureList);

    }

    interface View extends BaseView {


        void showProgress(String s);

        void hideProgress();

        void showResult();

        void canUp(boolean canUpImage);
    }
}
