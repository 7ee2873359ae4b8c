/*
 * Presenter for the movies contract that keeps the RetrofitHelper passed to its injected
 * constructor; its showData override has an empty body.
 */
package com.evriro.app.presenter.classify.movies;

import com.evriro.app.base.RxPresenter;
import com.evriro.app.contract.classify.movies.MoviesContract;
import com.evriro.app.http.RetrofitHelper;

import javax.inject.Inject;

public class MoviesPresenter extends RxPresenter<MoviesContract.View> implements MoviesContract.Presenter {

    /**
     * Assigned only in the constructor.
     */
    RetrofitHelper retrofitHelper;

    @Inject
    public MoviesPresenter(RetrofitHelper retrofitHelper) {
        this.retrofitHelper = retrofitHelper;
    }

    @Override
    public void showData() {
        
    }
    
}
