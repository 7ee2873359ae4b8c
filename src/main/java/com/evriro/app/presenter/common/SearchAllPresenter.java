/*
 * Presenter for a combined search screen with two paged loads: getData pages through the
 * recommended list, and searchKeyWorld pages through keyword results. Both show progress first,
 * send a JSON body holding the offset through RetrofitHelper, and hide progress again in either
 * onNext or onError. Each keeps the offset in its subscriber, so the view gets it back along with
 * the data.
 */
package com.evriro.app.presenter.common;

import com.google.gson.JsonObject;
import com.evriro.app.base.RxPresenter;
import com.evriro.app.component.FkCommonSubscriber;
import com.evriro.app.contract.common.SearchAllContract;
import com.evriro.app.http.RetrofitHelper;
import com.evriro.app.model.bean.RootBean;
import com.evriro.app.model.bean.SearchBean;
import com.evriro.app.model.bean.VideoBean;
import com.evriro.app.utils.RxUtils;

import javax.inject.Inject;

public class SearchAllPresenter extends RxPresenter<SearchAllContract.View> implements SearchAllContract.Presenter {
    /**
     * Assigned once by the injected constructor. Both loads send their requests through it.
     */
    RetrofitHelper retrofitHelper;
    @Inject
    public SearchAllPresenter(RetrofitHelper retrofitHelper) {
        this.retrofitHelper = retrofitHelper;
    }

    /**
     * Only the VideoBean data goes to showData, and progress is hidden after the view already has
     * that data.
     */
    @Override
    public void getData(final int offset) {
        mView.showProgress();
        JsonObject jsonObject=new JsonObject();
        jsonObject.addProperty("offset",offset);
        addSubscribe(retrofitHelper.fetchRecommend(jsonObject)
                .compose(RxUtils.applyScheduler())
                .compose(RxUtils.handleFKResult())
                .subscribeWith(new FkCommonSubscriber<RootBean<VideoBean>>(mView) {
                    @Override
                    public void onNext(RootBean<VideoBean> bean) {
                        mView.showData(bean.getData(),offset);
                        mView.hideProgress();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mView.hideProgress();
                    }
                }));
    }

    /**
     * Unlike getData, this hands the entire RootBean to showSearchData, not just its data part.
     */
    @Override
    public void searchKeyWorld(String keyWord, final int offset) {
        mView.showProgress();
        JsonObject jsonObject=new JsonObject();
        jsonObject.addProperty("keyword",keyWord);
        jsonObject.addProperty("offset",offset);
        addSubscribe(retrofitHelper.fetchSearch(jsonObject)
                .compose(RxUtils.applyScheduler())
                .compose(RxUtils.handleFKResult())
                .subscribeWith(new FkCommonSubscriber<RootBean<SearchBean>>(mView) {
                    @Override
                    public void onNext(RootBean<SearchBean> bean) {
                        mView.showSearchData(bean,offset);
                        mView.hideProgress();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The stack trace is printed before the superclass handles the error, and
                        // progress is hidden afterwards.
                        e.printStackTrace();
                        super.onError(e);
                        mView.hideProgress();
                    }
                }));
    }
}
