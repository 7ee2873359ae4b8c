/*
 * Defines password, verification-code and third-party login plus phone binding. The presenter runs
 * the network steps and reports back through the view by showing and hiding progress, calling
 * finish on success, and calling loginResult with a flag that marks third-party logins and the
 * returned RegisterBean.
 */
package com.evriro.app.contract.login;

import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.evriro.app.base.BasePresenter;
import com.evriro.app.base.BaseView;
import com.evriro.app.model.bean.RegisterBean;

public interface LoginContract1 {
    interface Presenter extends BasePresenter<View> {

        /**
         * 登陆
         *
         * @param phone
         * @param password
         */
        void loginPassWord(String phone, String password);
        /**
         * 登陆
         *
         * @param phone
         * @param code
         */
        void loginVerifyCode(String phone, String code);

        /**
         * Takes no arguments, and no View method here reports the permission outcome.
         */
        void requestPermissions();

        /**
         * 第三方登陆
         *
         * @param media
         */
        void thirdLogin(SHARE_MEDIA media);

        /**
         * 绑定手机号
         *
         * @param phone
         * @param code
         */
        void bind(String phone, String code);

        /**
         * 获取验证码
         *
         * @param phone
         */
        void getVerificationCode(String phone);

        /**
         * Exposes the presenter's UMShareAPI instance to its caller.
         */
        UMShareAPI getUMApi();
    }

    interface View extends BaseView {
        /**
         * 显示进度
         */
        void showProgress();

        /**
         * 终止进度
         */
        void hideProgress();

        /**
         * 登陆成功
         */
        void finish();

        /**
         * 登陆结果
         *
         * @param result
         */
        void loginResult(boolean isThird, RegisterBean result);
    }
}
