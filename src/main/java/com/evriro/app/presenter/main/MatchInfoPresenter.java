/*
 * Presenter for match info that holds an injected RetrofitHelper; getData has an empty body, so
 * calling it sends no request and never reaches the view.
 */
package com.evriro.app.presenter.main;

import com.evriro.app.base.RxPresenter;
import com.evriro.app.contract.main.MatchInfoContract;
import com.evriro.app.http.RetrofitHelper;

import javax.inject.Inject;

public class MatchInfoPresenter extends RxPresenter<MatchInfoContract.View> implements MatchInfoContract.Presenter {

    RetrofitHelper retrofitHelper;

    @Inject
    public MatchInfoPresenter(RetrofitHelper retrofitHelper) {
        this.retrofitHelper = retrofitHelper;
    }

    @Override
    public void getData() {

    }
}
