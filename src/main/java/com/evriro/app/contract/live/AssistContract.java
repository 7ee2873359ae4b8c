/*
 * Presenter loads assist info for a room and coupon and submits a help count for a coupon id,
 * while the view shows that info or a coupon popup of a given RedPackagePop type.
 */
package com.evriro.app.contract.live;

import com.evriro.app.base.BasePresenter;
import com.evriro.app.base.BaseView;
import com.evriro.app.model.bean.AssistBean;
import com.evriro.app.model.bean.CouponBean;
import com.evriro.app.ui.live.audience.assist.RedPackagePop;

public interface AssistContract {

    interface Presenter extends BasePresenter<View> {

        void getInfo(int roomId,int couponId);

        void couponHelp(int id,int helpCount);
    }

    interface View extends BaseView {

        void showCoupon(RedPackagePop.PopType popType,CouponBean coupon);

        void showInfo(AssistBean assistBean);
    }
}
