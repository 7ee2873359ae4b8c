package com.evriro.app.contract.mine;

import com.evriro.app.base.BasePresenter;
import com.evriro.app.base.BaseView;
import com.evriro.app.model.bean.UserDataBean;
import com.evriro.app.model.bean.UserTagsBean;

import java.util.List;

public interface UserArchivesContract {
    interface Presenter extends BasePresenter<View> {
        void getUserInfo();

        void getTag();

        /**
         * Sex, city id, school id and student go as ints. Image, nickname, sign, label ids and
         * birthday go as strings.
         */
        void saveInfo(String img, int sex, String nickname, String sign, String labelIds, String birthDay, int cityId, int schoolId, int student);

        void initOSS();

        void saveData();
    }

    interface View extends BaseView {
        void showTag(List<UserTagsBean> list);

        void showUserInfo(UserDataBean userData);

        void finish();

        void hideProgress();

        void showProgress();
    }
}
