/*
 * Defines ticket purchase: the presenter computes prepay info for an amount with or without a
 * coupon and loads or claims coupons for a room. The view shows coupon lists and popups and
 * provides a WeChat API handle.
 */
package com.evriro.app.contract.live;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.evriro.app.base.BasePresenter;
import com.evriro.app.base.BaseView;
import com.evriro.app.cons.PayType;
import com.evriro.app.model.bean.CouponBean;
import com.evriro.app.ui.live.audience.assist.RedPackagePop;

import java.util.List;

public interface TicketContract {
    interface Presenter extends BasePresenter<View> {
        /**
         * 计算支付信息
         */
        void getPrepayInfo(int amount,boolean isCoupon,PayType type);

        void getCouponList(int roomId);

        void getCoupon(int coupon);
    }


    interface View extends BaseView {

        void showCoupon(RedPackagePop.PopType popType,CouponBean coupon);

        void showCouponList(List<CouponBean> couponBeans);

        IWXAPI initWxPay();
    }


}
