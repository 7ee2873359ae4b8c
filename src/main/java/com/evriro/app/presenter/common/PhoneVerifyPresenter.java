/*
 * Sends a verification code to a phone number and binds that number to the signed-in user. Each
 * method calls showProgress before its request and hideProgress in both onNext and onError, so the
 * indicator is cleared on success and on failure alike. getVerify signs its request the same way
 * as LogOffPresenter.getVerificationCode. bind sends the stored user id with the phone and code.
 * On code 200 it saves the phone to preferences and finishes the view, and on code -1 it calls
 * restPhone.
 */
package com.evriro.app.presenter.common;

import com.google.gson.JsonObject;
import com.evriro.app.base.RxPresenter;
import com.evriro.app.component.FkCommonSubscriber;
import com.evriro.app.contract.common.PhoneVerifyContract;
import com.evriro.app.http.RetrofitHelper;
import com.evriro.app.model.bean.RootBean;
import com.evriro.app.utils.RandomUtil;
import com.evriro.app.utils.RxUtils;
import com.evriro.app.utils.SHA1Util;
import com.evriro.app.utils.SharedPreferencesUtil;

import javax.inject.Inject;

public class PhoneVerifyPresenter extends RxPresenter<PhoneVerifyContract.View> implements PhoneVerifyContract.Presenter {
    /**
     * Used for both the code request and the bind request.
     */
    RetrofitHelper retrofitHelper;
    /**
     * Supplies the user id sent by bind and stores the phone after a bind that succeeds.
     */
    SharedPreferencesUtil sharedPreferencesUtil;

    @Inject
    public PhoneVerifyPresenter(RetrofitHelper retrofitHelper, SharedPreferencesUtil sharedPreferencesUtil) {
        this.retrofitHelper = retrofitHelper;
        this.sharedPreferencesUtil = sharedPreferencesUtil;
    }

    @Override
    public void getVerify(String phone) {
        // Shown before any work, so it must be matched by hideProgress in every callback below.
        mView.showProgress();
        //生成时间戳
        String timestamp = System.currentTimeMillis()+"";
        //字母大小写及数字组成
        String str = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";
        //生成随机字符串
        String randomString = RandomUtil.randomString(str, 5);
        //加密字符串
        String sha1 = SHA1Util.getSha1(phone + timestamp + randomString + "YOUR_SIGN_SALT");
        // Body fields mirror the sign input: phone, timestamp and randomStr, plus the SHA-1 sign
        // computed from them and the fixed suffix.
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("phone",phone);
        jsonObject.addProperty("timestamp",timestamp);
        jsonObject.addProperty("randomStr",randomString);
        jsonObject.addProperty("sign",sha1);
        addSubscribe(retrofitHelper.fetchVerificationCode(jsonObject)
        .compose(RxUtils.applyScheduler())
        .subscribeWith(new FkCommonSubscriber<RootBean>(mView) {
            @Override
            public void onNext(RootBean rootBean) {
                // 200 shows the success message and other codes the server's message; hideProgress
                // runs for any code.
                if(rootBean.getCode()==200){
                    mView.showMsg("验证码发送成功");
                }else {
                    mView.showMsg(rootBean.getMsg());
                }
                mView.hideProgress();
            }

            @Override
            public void onError(Throwable e) {
                // The base handler runs first, then the indicator is hidden so a failed request
                // does not leave it spinning.
                super.onError(e);
                mView.hideProgress();
            }
        }));
    }

    @Override
    public void bind(String phone,String code ) {
        mView.showProgress();
        JsonObject jsonObject = new JsonObject();
        // Concatenating with an empty string sends the user id as a JSON string rather than a
        // number.
        jsonObject.addProperty("id",""+sharedPreferencesUtil.getUserId());
        jsonObject.addProperty("phone",phone);
        jsonObject.addProperty("code",code);
        addSubscribe(retrofitHelper.bindPhone(jsonObject)
                .compose(RxUtils.applyScheduler())
                .subscribeWith(new FkCommonSubscriber<RootBean>(mView) {
                    @Override
                    public void onNext(RootBean rootBean) {
                        // The progress indicator is hidden and the server message shown for every
                        // code before branching.
                        mView.hideProgress();
                        mView.showMsg(rootBean.getMsg());
                        if(rootBean.getCode()==200){
                            // The phone is saved only on 200, using the method's own parameter
                            // rather than anything from the response.
                            sharedPreferencesUtil.putString("phone",phone);
                            mView.finish();
                        }else if(rootBean.getCode()==-1){
                            mView.restPhone();
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Hides the progress indicator after a request failure.
                        mView.hideProgress();
                    }
                }));

    }
}
