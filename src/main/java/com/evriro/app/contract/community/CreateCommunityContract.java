/*
 * Drives a create-community form: the presenter checks a name, requests a code for a mobile number
 * and commits the form fields with a school id, while the view gets the code, progress messages
 * and an int result.
 */
package com.evriro.app.contract.community;

import com.evriro.app.base.BasePresenter;
import com.evriro.app.base.BaseView;

import java.util.List;

public interface CreateCommunityContract {
    interface Presenter extends BasePresenter<View> {

        void verifyName(String companyName);

        void getVerify(String registerMobile);

        void commit(String icon, String name, List<String> tags, String intro, String phone, String code, int schoolId);
    }

    interface View extends BaseView {

        void setVerify(String verifyCode);

        void showProgress(String s);

        void hideProgress();

        void showResult(int what);
    }
}
