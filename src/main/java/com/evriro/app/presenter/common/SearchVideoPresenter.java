/*
 * Backs a video search screen: getData loads a recommended list by offset, and the two keyword
 * methods search through fetchSearch or fetchSearchVideo. Each call shows progress, sends a JSON
 * body with the offset, and hides progress in both onNext and onError; the keyword methods also
 * print the stack trace of any error. searchKeyWorld falls back to getData when a first-page
 * search finds no videos, so one call can lead to two requests and the view receiving showData
 * instead of showSearchData.
 */
package com.evriro.app.presenter.common;

import com.google.gson.JsonObject;
import com.evriro.app.base.RxPresenter;
import com.evriro.app.component.FkCommonSubscriber;
import com.evriro.app.contract.common.SearchVideoContract;
import com.evriro.app.http.RetrofitHelper;
import com.evriro.app.model.bean.RootBean;
import com.evriro.app.model.bean.SearchBean;
import com.evriro.app.model.bean.VideoBean;
import com.evriro.app.utils.RxUtils;

import javax.inject.Inject;

public class SearchVideoPresenter extends RxPresenter<SearchVideoContract.View>
        implements SearchVideoContract.Presenter {

    /**
     * Only dependency; no stored user id or token is needed by any method here.
     */
    RetrofitHelper retrofitHelper;
    @Inject
    public SearchVideoPresenter(RetrofitHelper retrofitHelper) {
        this.retrofitHelper = retrofitHelper;
    }

    @Override
    public void getData(final int offset) {
        mView.showProgress();
        JsonObject object = new JsonObject();
        // Only the offset is sent, so the recommended list does not depend on any keyword.
        object.addProperty("offset",offset);
        addSubscribe(retrofitHelper.fetchRecommend(object)
                .compose(RxUtils.applyScheduler())
                .compose(RxUtils.handleFKResult())
                .subscribeWith(new FkCommonSubscriber<RootBean<VideoBean>>(mView) {
                    @Override
                    public void onNext(RootBean<VideoBean> bean) {
                        // The whole VideoBean goes to showData, whereas the search paths pass the
                        // list from getVideos().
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

    @Override
    public void searchKeyWorld(String keyword,final int offset) {
        mView.showProgress();
        JsonObject object = new JsonObject();
        object.addProperty("keyword", keyword);
        object.addProperty("offset",offset);
        addSubscribe(retrofitHelper.fetchSearch(object)
                .compose(RxUtils.applyScheduler())
                .compose(RxUtils.handleFKResult())
                .subscribeWith(new FkCommonSubscriber<RootBean<SearchBean>>(mView) {
                    @Override
                    public void onNext(RootBean<SearchBean> bean) {
                        // An empty first page (offset 0) swaps in the recommended list: a keyword
                        // with no videos calls getData(0), whose result goes to showData. An empty
                        // later page, for example at offset 20, still goes to showSearchData with
                        // an empty list.
                        if (bean.getData().getVideos().size() == 0 && offset == 0){
                            getData(offset);
                        }else {
                            mView.showSearchData(bean.getData().getVideos(), offset);
                        }
                        mView.hideProgress();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The trace is printed before the base handler runs, and the progress
                        // indicator is hidden last.
                        e.printStackTrace();
                        super.onError(e);
                        mView.hideProgress();
                    }
                }));
    }

    @Override
    public void searchKeyWorldV3(String keyword,final int offset) {
        mView.showProgress();
        JsonObject object = new JsonObject();
        object.addProperty("keyword", keyword);
        object.addProperty("offset",offset);
        addSubscribe(retrofitHelper.fetchSearchVideo(object)
                .compose(RxUtils.applyScheduler())
                .compose(RxUtils.handleFKResult())
                .subscribeWith(new FkCommonSubscriber<RootBean<SearchBean>>(mView) {
                    @Override
                    public void onNext(RootBean<SearchBean> bean) {
                        // No empty-result fallback here: an empty first page is shown as empty
                        // search data.
                        mView.showSearchData(bean.getData().getVideos(), offset);
                        mView.hideProgress();
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        super.onError(e);
                        mView.hideProgress();
                    }
                }));
    }
}
