/*
 * Backs a change-password view with three server calls: fetch the current user's info, request a
 * verification code for a phone number, and submit a new password. Each call registers its
 * subscription with addSubscribe and reports to mView. The verification code request is signed. A
 * timestamp and a five-character random string are sent together with a SHA-1 digest over the
 * phone, the timestamp, the random string and a fixed key.
 */
package com.evriro.app.presenter.userCneter;

import com.google.gson.JsonObject;
import com.evriro.app.base.RxPresenter;
import com.evriro.app.component.FkCommonSubscriber;
import com.evriro.app.contract.userCneter.ChangePwContract;
import com.evriro.app.http.RetrofitHelper;
import com.evriro.app.model.bean.RootBean;
import com.evriro.app.model.bean.UserDataBean;
import com.evriro.app.utils.RandomUtil;
import com.evriro.app.utils.RxUtils;
import com.evriro.app.utils.SHA1Util;
import com.evriro.app.utils.SharedPreferencesUtil;

import javax.inject.Inject;

public class ChangePwPresenter extends RxPresenter<ChangePwContract.View> implements ChangePwContract.Presenter {
    RetrofitHelper retrofitHelper;
    SharedPreferencesUtil sharedPreferencesUtil;

    @Inject
    public ChangePwPresenter(RetrofitHelper retrofitHelper, SharedPreferencesUtil sharedPreferencesUtil) {
        this.retrofitHelper = retrofitHelper;
        this.sharedPreferencesUtil = sharedPreferencesUtil;
    }

    @Override
    public void getUserInfo() {
        JsonObject jsonObject = new JsonObject();
        // The user id comes from SharedPreferencesUtil, the same source ArchivesPresenter and
        // MinePresenterV5 use.
        jsonObject.addProperty("id", sharedPreferencesUtil.getUserId());
        addSubscribe(retrofitHelper.fetchUserInfo(jsonObject).compose(RxUtils.applyScheduler())
                .compose(RxUtils.handleFKResult())
                .subscribeWith(new FkCommonSubscriber<RootBean<UserDataBean>>(mView) {
                    @Override
                    public void onNext(RootBean<UserDataBean> s) {
                        mView.showUserInfo(s.getData());
                    }
                }));
    }

    @Override
    public void getVerificationCode(String phone) {
        String timestamp = System.currentTimeMillis() + "";
        // Five characters are drawn from the 62 letters and digits listed, so the value changes
        // from request to request.
        String randomStr = RandomUtil.randomString("abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789", 5);
        // The digest input is concatenated without separators in this order: phone, timestamp,
        // randomStr, key. The three variable parts are also sent as their own fields below.
        String sign = SHA1Util.getSha1(phone + timestamp + randomStr + "YOUR_SIGN_KEY");
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("phone", phone);
        jsonObject.addProperty("timestamp", timestamp);
        jsonObject.addProperty("randomStr", randomStr);
        jsonObject.addProperty("sign", sign);
        addSubscribe(retrofitHelper.fetchVerificationCode(jsonObject).compose(RxUtils.applyScheduler())
                .subscribeWith(new FkCommonSubscriber<RootBean>(mView) {
                    @Override
                    public void onNext(RootBean rootBean) {
                        // Only code 200 gives feedback, and other codes produce no message from
                        // this handler.
                        if (rootBean.getCode() == 200) {
                            mView.showMsg("验证码发送成功");
                        }
                    }
                }));
    }

    @Override
    public void commit(String password) {
        JsonObject jsonObject = new JsonObject();
        // The body holds only the password field; no user id is added here.
        jsonObject.addProperty("password", password);
        addSubscribe(retrofitHelper.saveUserInfo(jsonObject)
                .compose(RxUtils.applyScheduler())
                .subscribeWith(new FkCommonSubscriber<RootBean>(mView) {
                    @Override
                    public void onNext(RootBean rootBean) {
                        // The view gets true only for code 200 and false for any other code.
                        mView.resultChange(rootBean.getCode() == 200);
                    }
                }));
    }
}
