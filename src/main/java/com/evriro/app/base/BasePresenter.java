package com.evriro.app.base;

/**
 * A presenter is given its view when the screen's views exist and loses it when they go.
 */
public interface BasePresenter<T> {

    void attachView(T view);

    void detachView();
}
