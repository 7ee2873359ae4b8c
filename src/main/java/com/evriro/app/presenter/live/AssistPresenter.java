/*
 * Drives the live assist feature. getInfo loads assist details for a referrer and shows them.
 * couponHelp posts a help request for a live session and user, then shows a RedPackagePop of one
 * of two types. Both requests pass through RetrofitHelper, the RxUtils scheduler and result
 * transformers, and addSubscribe, and results reach the view through mView.
 */
package com.evriro.app.presenter.live;

import com.google.gson.JsonObject;
import com.evriro.app.base.RxPresenter;
import com.evriro.app.component.FkCommonSubscriber;
import com.evriro.app.contract.live.AssistContract;
import com.evriro.app.http.RetrofitHelper;
import com.evriro.app.model.bean.AssistBean;
import com.evriro.app.model.bean.CouponBean;
import com.evriro.app.model.bean.RootBean;
import com.evriro.app.ui.live.audience.assist.RedPackagePop;
import com.evriro.app.utils.RxUtils;

import javax.inject.Inject;

public class AssistPresenter extends RxPresenter<AssistContract.View> implements AssistContract.Presenter {

    RetrofitHelper retrofitHelper;

    @Inject
    public AssistPresenter(RetrofitHelper retrofitHelper) {
        this.retrofitHelper = retrofitHelper;
    }

    @Override
    public void getInfo(int type, int referrerId) {
        // Arguments go to fetchAssistInfo as referrerId then type, the reverse of this method's
        // parameter order.
        addSubscribe(retrofitHelper.fetchAssistInfo(referrerId,type)
                .compose(RxUtils.applyScheduler())
                .compose(RxUtils.handleFKResult())
                .subscribeWith(new FkCommonSubscriber<RootBean<AssistBean>>() {
                    @Override
                    public void onNext(RootBean<AssistBean> bean) {

                        mView.showInfo(bean.getData());

                    }
                }));
    }

    @Override
    public void couponHelp(int liveId, int userId) {
        JsonObject object = new JsonObject();
        object.addProperty("liveId",liveId);
        object.addProperty("userId",userId);
        addSubscribe(retrofitHelper.couponHelp(object)
                .compose(RxUtils.applyScheduler())
                .compose(RxUtils.handleFKResult())
                .subscribeWith(new FkCommonSubscriber<RootBean<CouponBean>>(mView) {
                    @Override
                    public void onNext(RootBean<CouponBean> bean) {
                        // A positive extCouponPrice selects helpFirst. For example, 1.50 shows
                        // helpFirst, while 0 or below shows help.
                        if (bean.getData().getExtCouponPrice()>0.00){
                            mView.showCoupon(RedPackagePop.PopType.helpFirst,bean.getData());
                        }else {
                            mView.showCoupon(RedPackagePop.PopType.help,bean.getData());
                        }
                    }


                }));
    }
}
