/*
 * Fetches message counts from the server and hands the resulting list to the view. Only the
 * success handler is overridden, so errors go to FkCommonSubscriber's own handling, which is given
 * the view. No progress indicator is shown or hidden here.
 */
package com.evriro.app.presenter.message;

import com.evriro.app.base.RxPresenter;
import com.evriro.app.component.FkCommonSubscriber;
import com.evriro.app.contract.message.MessageCenterContract;
import com.evriro.app.http.RetrofitHelper;
import com.evriro.app.model.bean.MessageCountBean;
import com.evriro.app.model.bean.RootBean;
import com.evriro.app.utils.RxUtils;

import java.util.List;

import javax.inject.Inject;

public class MessageCenterPresenter extends RxPresenter<MessageCenterContract.View>
        implements MessageCenterContract.Presenter {

    RetrofitHelper retrofitHelper;

    @Inject
    public MessageCenterPresenter(RetrofitHelper retrofitHelper) {
        this.retrofitHelper=retrofitHelper;
    }

    @Override
    public void getData() {
        addSubscribe(retrofitHelper.fetchMessageCount()
                .compose(RxUtils.applyScheduler())
                .compose(RxUtils.handleFKResult())
                .subscribeWith(new FkCommonSubscriber<RootBean<List<MessageCountBean>>>(mView) {
                    @Override
                    public void onNext(RootBean<List<MessageCountBean>> bean) {
                        // The list is passed on exactly as received, with no filtering or
                        // reordering in the presenter.
                        mView.showData(bean.getData());
                    }
                }));
    }
}
