/*
 * Drives the redeem screen for one exchange item: getInfo loads the goods entry,
 * getVerificationCode asks the server to send a code to a phone number, and commitExchange submits
 * the redemption with that code. The code request is signed from the phone, a timestamp and a
 * random nonce. Its response is checked here by code instead of going through
 * RxUtils.handleFKResult. A successful commit posts a UserEvent on the default EventBus before the
 * view sees the result. The view's committing flag is cleared on both success and failure.
 */
package com.evriro.app.presenter.exchange;

import com.google.gson.JsonObject;
import com.evriro.app.base.RxPresenter;
import com.evriro.app.component.FkCommonSubscriber;
import com.evriro.app.contract.exchange.ExchangeContract;
import com.evriro.app.eventbus.UserEvent;
import com.evriro.app.http.RetrofitHelper;
import com.evriro.app.model.bean.ExchangeCenterBean;
import com.evriro.app.model.bean.ExchangeInfo;
import com.evriro.app.model.bean.RootBean;
import com.evriro.app.utils.RandomUtil;
import com.evriro.app.utils.RxUtils;
import com.evriro.app.utils.SHA1Util;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class ExchangePresenter extends RxPresenter<ExchangeContract.View> implements ExchangeContract.Presenter {
    RetrofitHelper retrofitHelper;

    @Inject
    public ExchangePresenter(RetrofitHelper retrofitHelper) {
        this.retrofitHelper = retrofitHelper;
    }

    @Override
    public void getInfo(int id) {
        addSubscribe(
                retrofitHelper.fetchExchangeGoods(id)
                        .compose(RxUtils.applyScheduler())
                        .compose(RxUtils.handleFKResult())
                        .subscribeWith(new FkCommonSubscriber<RootBean<ExchangeCenterBean.EntityList>>() {
                            @Override
                            public void onNext(RootBean<ExchangeCenterBean.EntityList> bean) {
                                // showInfo receives one EntityList entry, the same element type
                                // the exchange center lists contain.
                                mView.showInfo(bean.getData());
                            }
                        })
        );
    }

    @Override
    public void getVerificationCode(String phone) {
        // The timestamp and nonce are computed once and used both in the signed string and in the
        // body, so the body carries exactly the values that were signed. The timestamp is the
        // current time in milliseconds, as a decimal string.
        String timestamp = "" + System.currentTimeMillis();
        // Nonce of five characters, each drawn from upper and lower case ASCII letters and digits.
        String randomStr = RandomUtil.randomString("abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789", 5);
        // request signature: SHA-1 over phone, timestamp, nonce and shared salt
        String sign = SHA1Util.getSha1(phone + timestamp + randomStr + "SIGN_SALT_PLACEHOLDER");

        JsonObject object = new JsonObject();
        object.addProperty("phone", phone);
        object.addProperty("timestamp", timestamp);
        object.addProperty("randomStr", randomStr);
        object.addProperty("sign", sign);
        // This chain has no handleFKResult step, so the raw RootBean reaches onNext. Code 200
        // shows the success message; any other code shows the server's message.
        addSubscribe(
                retrofitHelper.fetchVerificationCode(object)
                        .compose(RxUtils.applyScheduler())
                        .subscribeWith(new FkCommonSubscriber<RootBean>(mView) {
                            @Override
                            public void onNext(RootBean bean) {
                                if (bean.getCode() == 200) {
                                    mView.showMsg("验证码发送成功");
                                } else {
                                    mView.showMsg(bean.getMsg());
                                }
                            }
                        })
        );
    }

    @Override
    public void commitExchange(int redeemId, int num, int totalPoints, String userName, String userAddress, String phone, String code) {
        // No argument is checked here, so an empty code or a num of zero is sent to the server
        // unchanged.
        JsonObject object = new JsonObject();
        object.addProperty("code", code);
        object.addProperty("num", num);
        object.addProperty("phone", phone);
        object.addProperty("redeemId", redeemId);
        object.addProperty("totalPoints", totalPoints);
        object.addProperty("userAddress", userAddress);
        object.addProperty("userName", userName);
        addSubscribe(
                retrofitHelper.exchangeGoods(object)
                        .compose(RxUtils.applyScheduler())
                        .compose(RxUtils.handleFKResult())
                        .subscribeWith(new FkCommonSubscriber<RootBean<ExchangeInfo>>(mView) {
                            @Override
                            public void onNext(RootBean<ExchangeInfo> bean) {
                                // The event is posted before onResult, so listeners are notified
                                // even if the view's handling of the result throws afterward.
                                EventBus.getDefault().post(new UserEvent(1));
                                mView.onResult(bean.getData());
                                // This method never sets committing to true itself. Both onNext
                                // and onError set it back to false, so the flag is released
                                // whichever way the request ends.
                                mView.setCommitting(false);
                            }

                            @Override
                            public void onError(Throwable e) {
                                // super.onError runs first, so the base subscriber's error
                                // handling happens before the flag is released.
                                super.onError(e);
                                mView.setCommitting(false);
                            }
                        })
        );
    }
}
