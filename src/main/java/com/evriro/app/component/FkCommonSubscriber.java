package com.evriro.app.component;

import com.evriro.app.base.BaseView;
import com.evriro.app.http.exception.ApiException;

import io.reactivex.subscribers.ResourceSubscriber;

/**
 * Base subscriber of the presenters' requests. It is a Disposable, so the result of subscribeWith
 * can be handed to addSubscribe. Errors reach the view's showMsg when a view was given and
 * showing errors is on: an ApiException shows the server's msg, anything else a network message.
 */
public abstract class FkCommonSubscriber<T> extends ResourceSubscriber<T> {

    private BaseView subscriberView;
    private boolean showErrorMsg = true;

    public FkCommonSubscriber() {
    }

    public FkCommonSubscriber(BaseView view) {
        this.subscriberView = view;
    }

    public FkCommonSubscriber(BaseView view, boolean showErrorMsg) {
        this.subscriberView = view;
        this.showErrorMsg = showErrorMsg;
    }

    @Override
    public void onNext(T t) {
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void onError(Throwable e) {
        if (e instanceof ApiException) {
            onError((ApiException) e);
        } else if (subscriberView != null && showErrorMsg) {
            subscriberView.showMsg("网络异常，请稍后重试");
        }
    }

    /**
     * The server answered with a code other than success.
     */
    protected void onError(ApiException e) {
        if (subscriberView != null && showErrorMsg) {
            subscriberView.showMsg(e.getMessage());
        }
    }
}
