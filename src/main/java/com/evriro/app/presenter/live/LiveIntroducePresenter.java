/*
 * Presenter for the LiveIntroduceContract view. It is created through dependency injection with a
 * RetrofitHelper, which it stores in a field.
 */
package com.evriro.app.presenter.live;

import com.evriro.app.base.RxPresenter;
import com.evriro.app.contract.live.LiveIntroduceContract;
import com.evriro.app.http.RetrofitHelper;

import javax.inject.Inject;

class LiveIntroducePresenter extends RxPresenter<LiveIntroduceContract.View> implements LiveIntroduceContract.Presenter {

    RetrofitHelper retrofitHelper;

    @Inject
    public LiveIntroducePresenter(RetrofitHelper retrofitHelper) {
        this.retrofitHelper = retrofitHelper;
    }

    @Override
    public void getData() {

    }
}
