/*
 * Loads one page of messages of a given kind and passes them to the view. getData packs the offset
 * and type tag into a JSON body and shows a progress indicator before the request. It hides the
 * indicator on either success or failure.
 */
package com.evriro.app.presenter.message;

import com.google.gson.JsonObject;
import com.evriro.app.base.RxPresenter;
import com.evriro.app.component.FkCommonSubscriber;
import com.evriro.app.contract.message.MessageContract;
import com.evriro.app.http.RetrofitHelper;
import com.evriro.app.model.bean.MessageBean;
import com.evriro.app.model.bean.RootBean;
import com.evriro.app.utils.RxUtils;

import javax.inject.Inject;

public class MessagePresenter extends RxPresenter<MessageContract.View>
        implements MessageContract.Presenter {

    RetrofitHelper retrofitHelper;

    @Inject
    public MessagePresenter(RetrofitHelper retrofitHelper) {
        this.retrofitHelper=retrofitHelper;
    }

    @Override
    public void getData(int typeTag, int offset) {
        mView.showProgress();
        JsonObject data=new JsonObject();
        data.addProperty("offset",offset);
        data.addProperty("typeTag",typeTag);
        addSubscribe(retrofitHelper.fetchMessage(data)
                .compose(RxUtils.applyScheduler())
                .compose(RxUtils.handleFKResult())
                .subscribeWith(new FkCommonSubscriber<RootBean<MessageBean>>(mView) {
                    @Override
                    public void onNext(RootBean<MessageBean> bean) {
                        // Here the indicator is hidden before showData, and the same offset sent
                        // in the request is passed back with the entity list.
                        mView.hideProgress();
                        mView.showData(offset,bean.getData().getEntitList());
                    }

                    @Override
                    public void onError(Throwable e) {
                        // super.onError keeps the base subscriber's error handling, and the
                        // indicator is then hidden so it does not stay up after a failed request.
                        super.onError(e);
                        mView.hideProgress();
                    }
                }));
    }

}
