/*
 * Loads pages of messages through the same fetchMessage request as the general message list, but
 * with the type tag fixed at 4 instead of taken from the caller. Progress is shown before the
 * request and hidden on success or failure. On success the offset and the entity list go to the
 * view.
 */
package com.evriro.app.presenter.mine;

import com.google.gson.JsonObject;
import com.evriro.app.base.RxPresenter;
import com.evriro.app.component.FkCommonSubscriber;
import com.evriro.app.contract.mine.AtMeContract;
import com.evriro.app.http.RetrofitHelper;
import com.evriro.app.model.bean.MessageBean;
import com.evriro.app.model.bean.RootBean;
import com.evriro.app.utils.RxUtils;

import javax.inject.Inject;

public class AtMePresenter extends RxPresenter<AtMeContract.View>
        implements AtMeContract.Presenter {

    RetrofitHelper retrofitHelper;

    @Inject
    public AtMePresenter(RetrofitHelper retrofitHelper) {
        this.retrofitHelper = retrofitHelper;
    }

    @Override
    public void getData(int offset) {
        mView.showProgress();
        JsonObject data = new JsonObject();
        data.addProperty("offset", offset);
        // The type tag is hard-coded, so callers choose only the offset.
        data.addProperty("typeTag", 4);
        addSubscribe(retrofitHelper.fetchMessage(data)
                .compose(RxUtils.applyScheduler())
                .compose(RxUtils.handleFKResult())
                .subscribeWith(new FkCommonSubscriber<RootBean<MessageBean>>(mView) {
                    @Override
                    public void onNext(RootBean<MessageBean> bean) {
                        mView.hideProgress();
                        mView.showData(offset,bean.getData().getEntitList());
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Hiding after super.onError clears the indicator when a page load fails.
                        super.onError(e);
                        mView.hideProgress();
                    }
                }));
    }
}
