/*
 * Closes a user account and requests the SMS verification code that account closing needs. logOff
 * posts the real name, phone and code, and on a result that passes handleFKResultRootBean it shows
 * a fixed success message and then calls onLogOff. getVerificationCode signs the phone number with
 * a timestamp and a random string and reports the server's outcome through showMsg. Each request
 * is registered with addSubscribe and sent through the injected RetrofitHelper.
 */
package com.evriro.app.presenter.common;

import com.google.gson.JsonObject;
import com.evriro.app.base.RxPresenter;
import com.evriro.app.component.FkCommonSubscriber;
import com.evriro.app.contract.common.LogOffContract;
import com.evriro.app.http.RetrofitHelper;
import com.evriro.app.model.bean.RootBean;
import com.evriro.app.utils.RandomUtil;
import com.evriro.app.utils.RxUtils;
import com.evriro.app.utils.SHA1Util;

import javax.inject.Inject;

public class LogOffPresenter extends RxPresenter<LogOffContract.View> implements LogOffContract.Presenter {


    /**
     * Set once by the injecting constructor and shared by both requests.
     */
    RetrofitHelper retrofitHelper;

    @Inject
    public LogOffPresenter(RetrofitHelper retrofitHelper) {
        this.retrofitHelper = retrofitHelper;
    }


    @Override
    public void logOff(String realName, String phone, String code) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("realName",realName);
        jsonObject.addProperty("phone",phone);
        jsonObject.addProperty("code",code);
        // applyScheduler is composed before handleFKResultRootBean here, the reverse of the order
        // used in InterestPresenter.getInterest.
        addSubscribe(retrofitHelper.logOff(jsonObject)
                .compose(RxUtils.applyScheduler())
                .compose(RxUtils.handleFKResultRootBean())
                .subscribeWith(new FkCommonSubscriber<RootBean>(mView) {
                    @Override
                    public void onNext(RootBean rootBean) {
                        // The message is shown before onLogOff, so the view gets it while it still
                        // handles the closed account.
                        mView.showMsg("注销成功!");
                        mView.onLogOff();
                    }
                }));
    }

    @Override
    public void getVerificationCode(String phone) {
        //生成时间戳
        String timestamp = System.currentTimeMillis()+"";
        //字母大小写及数字组成
        String str = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";
        //生成随机字符串
        String randomString = RandomUtil.randomString(str, 5);
        //加密字符串
        String sha1 = SHA1Util.getSha1(phone + timestamp + randomString + "YOUR_SIGN_SALT");

        // The sign is the SHA-1 of phone, timestamp, the five-character random string and a fixed
        // suffix, joined in that order; the timestamp and random string go into the body next to
        // the sign, so each request carries its own inputs.
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("phone",phone);
        jsonObject.addProperty("timestamp",timestamp);
        jsonObject.addProperty("randomStr",randomString);
        jsonObject.addProperty("sign",sha1);

        // No handleFKResult step is composed, so non-200 codes arrive in onNext and are handled by
        // the branch below rather than by the error path.
        addSubscribe(retrofitHelper.fetchVerificationCode(jsonObject)
                .compose(RxUtils.applyScheduler())
                .subscribeWith(new FkCommonSubscriber<RootBean>(mView) {
                    @Override
                    public void onNext(RootBean rootBean) {
                        // Code 200 shows the success message; other codes that reach onNext show
                        // the server's message.
                        if(rootBean.getCode()==200){
                            mView.showMsg("验证码发送成功");
                        }else {
                            mView.showMsg(rootBean.getMsg());
                        }
                    }
                }));
    }
}
