package com.evriro.app.contract.login;

import com.google.gson.JsonObject;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.evriro.app.base.BasePresenter;
import com.evriro.app.base.BaseView;

/**
 * Older login pair; LoginContract1 has the same shape, with separate password and
 * verification-code logins.
 */
public interface LoginContract {
    interface Presenter extends BasePresenter<View> {

        /**
         * 登陆
         *
         * @param phone
         * @param code
         */
        void login(String phone, String code);
        /**
         * Overload taking a prebuilt JsonObject body instead of separate phone and code.
         */
        void login(JsonObject body);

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
         * Exposes the presenter's UMShareAPI instance to callers.
         */
        UMShareAPI getUMApi();
    }

    /**
     * loginResult reports a plain int here, while LoginContract1 reports a flag and a
     * RegisterBean.
     */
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
         * @param result
         */
        void loginResult(int result);
    }
}
