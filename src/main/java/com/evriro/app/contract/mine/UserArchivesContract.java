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
         * Sex, province, city and tag go as ints. Avatar, nickname, birthday, school and signature
         * go as strings.
         */
        void saveInfo(String avatar, int sex, String nickName, String birthday, String school, String signature, int province, int city, int tag);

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
