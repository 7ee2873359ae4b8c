package com.evriro.app.base;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Presenter base that collects the Rx work it starts, so detaching the view disposes whatever is
 * still running and no result reaches a view that is gone.
 */
public class RxPresenter<T> implements BasePresenter<T> {

    protected T mView;

    private final CompositeDisposable mCompositeDisposable = new CompositeDisposable();

    protected void addSubscribe(Disposable subscription) {
        mCompositeDisposable.add(subscription);
    }

    @Override
    public void attachView(T view) {
        this.mView = view;
    }

    /**
     * clear() rather than dispose(), so work added after a later attachView is still tracked.
     */
    @Override
    public void detachView() {
        this.mView = null;
        mCompositeDisposable.clear();
    }
}
