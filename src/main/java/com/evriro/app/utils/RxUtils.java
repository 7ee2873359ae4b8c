package com.evriro.app.utils;

import com.evriro.app.http.exception.ApiException;
import com.evriro.app.model.bean.RootBean;

import io.reactivex.Flowable;
import io.reactivex.FlowableTransformer;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Transformers shared by the presenters: thread switching, and turning a reply whose code is not
 * the success code into an {@link ApiException} on the error path.
 */
public class RxUtils {

    /**
     * The code the server answers a successful request with.
     */
    private static final int SUCCESS_CODE = 200;

    /**
     * Work on the io scheduler, results on the main thread.
     */
    public static <T> FlowableTransformer<T, T> applyScheduler() {
        return upstream -> upstream.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public static <T> ObservableTransformer<T, T> applyObservableScheduler() {
        return upstream -> upstream.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Passes a successful RootBean on unchanged; any other code becomes an ApiException carrying
     * the server's msg and code.
     */
    public static <T> FlowableTransformer<RootBean<T>, RootBean<T>> handleFKResult() {
        return upstream -> upstream.flatMap(bean -> {
            if (bean.getCode() == SUCCESS_CODE) {
                return Flowable.just(bean);
            }
            return Flowable.error(new ApiException(bean.getMsg(), bean.getCode()));
        });
    }

    /**
     * The same check for replies typed as a plain RootBean.
     */
    public static FlowableTransformer<RootBean, RootBean> handleFKResultRootBean() {
        return upstream -> upstream.flatMap(bean -> {
            if (bean.getCode() == SUCCESS_CODE) {
                return Flowable.just(bean);
            }
            return Flowable.error(new ApiException(bean.getMsg(), bean.getCode()));
        });
    }
}
