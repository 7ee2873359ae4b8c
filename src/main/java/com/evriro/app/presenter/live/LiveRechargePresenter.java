/*
 * Starts a WeChat payment for a recharge. getPrepayInfo posts the price and pay type through
 * RetrofitHelper.fetchOrder. When the checked result arrives, PayWx copies the returned order
 * fields into a WeChat PayReq and sends it with the IWXAPI that the view supplies.
 */
package com.evriro.app.presenter.live;

import com.google.gson.JsonObject;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.evriro.app.base.RxPresenter;
import com.evriro.app.component.FkCommonSubscriber;
import com.evriro.app.contract.live.LiveRechargeContract;
import com.evriro.app.http.RetrofitHelper;
import com.evriro.app.model.bean.OrderBean;
import com.evriro.app.model.bean.RootBean;
import com.evriro.app.utils.RxUtils;
import com.evriro.app.utils.SharedPreferencesUtil;

import javax.inject.Inject;

public class LiveRechargePresenter extends RxPresenter<LiveRechargeContract.View> implements LiveRechargeContract.Presenter {


    RetrofitHelper retrofitHelper;
    SharedPreferencesUtil sharedPreferencesUtil;

    @Inject
    public LiveRechargePresenter(RetrofitHelper retrofitHelper, SharedPreferencesUtil sharedPreferencesUtil) {
        this.retrofitHelper = retrofitHelper;
        this.sharedPreferencesUtil = sharedPreferencesUtil;
    }

    @Override
    public void getPrepayInfo(int price, String payType) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("price", price);
        // Only price goes into the JSON body; payType is passed to fetchOrder as a separate
        // argument.
        addSubscribe(retrofitHelper.fetchOrder(jsonObject, payType)
                .compose(RxUtils.applyScheduler())
                .compose(RxUtils.handleFKResult())
                .subscribeWith(new FkCommonSubscriber<RootBean<OrderBean>>() {
                    @Override
                    public void onNext(RootBean<OrderBean> rootBean) {
                        PayWx(rootBean.getData());
                    }
                }));
    }

    private void PayWx(OrderBean orderBean) {
        // Needs an attached view, since the IWXAPI instance comes from mView.initWxPay().
        final IWXAPI msgApi = mView.initWxPay();
        PayReq req = new PayReq();
//appId
        req.appId = orderBean.getAppid();

        req.partnerId= orderBean.getPartnerid();
        //预支付订单

        req.prepayId = orderBean.getPrepayid();
        //扩展字段

        req.packageValue = orderBean.getPackageX();
        //随机字符串

        req.nonceStr =  orderBean.getNoncestr();

        //时间戳

        req.timeStamp =  orderBean.getTimestamp()+"";
        //签名

        req.sign = orderBean.getSign();
        // sendReq hands the request to the WeChat SDK; this presenter does nothing further with
        // the payment outcome.
        msgApi.sendReq(req);
    }
}
