/*
 * Backs the live ticket screen: it loads the user's coupons for a live, claims one when there are
 * none, and pays for a ticket through WeChat. getCouponList and getCoupon call each other: an
 * empty list triggers a claim, and a successful claim reloads the list. claimedLiveId limits this
 * to one claim per live. getPrepayInfo requests an order and hands it to PayWx, which sends a
 * payment request through the IWXAPI supplied by the view.
 */
package com.evriro.app.presenter.live;

import com.google.gson.JsonObject;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.evriro.app.base.RxPresenter;
import com.evriro.app.component.FkCommonSubscriber;
import com.evriro.app.cons.PayType;
import com.evriro.app.contract.live.TicketContract;
import com.evriro.app.http.RetrofitHelper;
import com.evriro.app.model.bean.CouponBean;
import com.evriro.app.model.bean.OrderBean;
import com.evriro.app.model.bean.RootBean;
import com.evriro.app.ui.live.audience.assist.RedPackagePop;
import com.evriro.app.utils.RxUtils;

import java.util.List;

import javax.inject.Inject;

public class LiveTicketPresenter extends RxPresenter<TicketContract.View> implements TicketContract.Presenter {
    RetrofitHelper retrofitHelper;
    /**
     * Live id of the last successful claim, null until one succeeds. It is compared by value
     * against the requested id.
     */
    private Integer claimedLiveId;

    @Inject
    public LiveTicketPresenter(RetrofitHelper retrofitHelper) {
        this.retrofitHelper = retrofitHelper;
    }

    @Override
    public void getCouponList(int liveId) {
        addSubscribe(retrofitHelper.getCoupon(liveId)
                .compose(RxUtils.applyScheduler())
                .compose(RxUtils.handleFKResult())
                .subscribeWith(new FkCommonSubscriber<RootBean<List<CouponBean>>>() {
                    @Override
                    public void onNext(RootBean<List<CouponBean>> couponBeanRootBean) {

                        // A missing or empty list triggers a coupon claim, and getCoupon then
                        // reloads this list. The claim is made at most once per live.
                        if ((couponBeanRootBean.getData()==null||couponBeanRootBean.getData().size()==0)
                                && !Integer.valueOf(liveId).equals(claimedLiveId)) getCoupon(liveId);
                        else if (couponBeanRootBean.getData()!=null) mView.showCouponList(couponBeanRootBean.getData());
                    }
                }));
    }

    @Override
    public void getCoupon(int liveId) {
        JsonObject params = new JsonObject();
        params.addProperty("liveId", liveId);
        addSubscribe(retrofitHelper.couponHelp(params)
                .compose(RxUtils.applyScheduler())
                .compose(RxUtils.handleFKResult())
                .subscribeWith(new FkCommonSubscriber<RootBean<CouponBean>>() {
                    @Override
                    public void onNext(RootBean<CouponBean> couponBeanRootBean) {
                        // The view is shown the claimed coupon as the first red-package pop type.
                        mView.showCoupon(RedPackagePop.PopType.first, couponBeanRootBean.getData());
                        // Set before the reload so its empty-list check does not start a second
                        // claim for the same live.
                        claimedLiveId = liveId;
                        getCouponList(liveId);
                    }
                }));
    }

    @Override
    public void getPrepayInfo(int liveId, boolean coupon, PayType payType) {
        JsonObject params = new JsonObject();
        // The coupon flag and the live id form the order request body.
        params.addProperty("coupon", coupon);
        params.addProperty("liveId", liveId);
        addSubscribe(retrofitHelper.fetchLiveTicketOrder(params)
                .compose(RxUtils.applyScheduler())
                .compose(RxUtils.handleFKResult())
                .subscribeWith(new FkCommonSubscriber<RootBean<OrderBean>>() {
                    @Override
                    public void onNext(RootBean<OrderBean> bean) {
                        PayWx(bean.getData());
                    }
                }));
    }

    /**
     * Copies the server order's fields one by one into a WeChat PayReq. The timestamp is converted
     * to a String by concatenation, and the request is sent through the API object the view
     * initialises.
     */
    private void PayWx(OrderBean bean) {

        IWXAPI api = mView.initWxPay();

        PayReq req = new PayReq();
        req.appId = bean.getAppid();
        req.partnerId = bean.getPartnerid();
        req.prepayId = bean.getPrepayid();
        req.packageValue = bean.getPackageX();
        req.nonceStr = bean.getNoncestr();
        req.timeStamp = "" + bean.getTimestamp();
        req.sign = bean.getSign();
        api.sendReq(req);
    }
}
