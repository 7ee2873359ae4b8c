/*
 * Loads user lists for a user search screen: followed users for the stored user id, and keyword
 * results from two search endpoints. Each method calls mView.showProgress first, builds a JSON
 * body holding the paging offset, and on success passes the user list and that same offset to the
 * view. Both onNext and onError call hideProgress, so the indicator is cleared whether the request
 * succeeds or fails. Every subscription goes through addSubscribe, and every subscriber is built
 * with mView.
 */
package com.evriro.app.presenter.common;

import com.google.gson.JsonObject;
import com.evriro.app.base.RxPresenter;
import com.evriro.app.component.FkCommonSubscriber;
import com.evriro.app.contract.common.SearchUserContract;
import com.evriro.app.http.RetrofitHelper;
import com.evriro.app.model.bean.RootBean;
import com.evriro.app.model.bean.SearchBean;
import com.evriro.app.model.bean.UserBean;
import com.evriro.app.utils.RxUtils;
import com.evriro.app.utils.SharedPreferencesUtil;

import javax.inject.Inject;

public class SearchUserPresenter extends RxPresenter<SearchUserContract.view>
        implements SearchUserContract.Presenter{
    private RetrofitHelper retrofitHelper;
    private SharedPreferencesUtil sharedPreferencesUtil;

    @Inject
    public SearchUserPresenter(RetrofitHelper retrofitHelper, SharedPreferencesUtil sharedPreferencesUtil) {
        this.retrofitHelper = retrofitHelper;
        this.sharedPreferencesUtil = sharedPreferencesUtil;
    }
    @Override
    public void getRecommendUser(int offset) {
        // Progress is shown before the body is built; the subscriber's onNext or onError takes it
        // down again.
        mView.showProgress();
        JsonObject object = new JsonObject();
        // The body is {createId, offset}; a stored user id of 42 asking for offset 20 sends
        // {createId: 42, offset: 20}.
        object.addProperty("createId",sharedPreferencesUtil.getUserId());
        object.addProperty("offset",offset);
        addSubscribe(retrofitHelper.fetchNoticedUser(object)
                .compose(RxUtils.applyScheduler())
                .compose(RxUtils.handleFKResult())
                .subscribeWith(new FkCommonSubscriber<RootBean<UserBean>>(mView) {
                    @Override
                    public void onNext(RootBean<UserBean> bean) {
                        // The payload is a UserBean whose own getData holds the list, hence the
                        // two getData calls.
                        mView.showRecommendUser(bean.getData().getData(), offset);
                        mView.hideProgress();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // super.onError runs first, so the base subscriber handles the error
                        // before the progress indicator is hidden.
                        super.onError(e);
                        mView.hideProgress();
                    }
                }));
    }

    /**
     * Sends {keyword, offset} to fetchSearch and shows only the users from the SearchBean; any
     * videos in the same result are ignored here.
     */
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
                        mView.showSearchData(bean.getData().getUsers(), offset);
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
     * Same body and response handling as searchKeyWorld, but sent to fetchSearchUser instead of
     * fetchSearch.
     */
    @Override
    public void searchKeyWorldV3(String keyword, int offset) {
        mView.showProgress();
        JsonObject object = new JsonObject();
        object.addProperty("keyword", keyword);
        object.addProperty("offset",offset);
        addSubscribe(retrofitHelper.fetchSearchUser(object)
                .compose(RxUtils.applyScheduler())
                .compose(RxUtils.handleFKResult())
                .subscribeWith(new FkCommonSubscriber<RootBean<SearchBean>>(mView) {
                    @Override
                    public void onNext(RootBean<SearchBean> bean) {
                        mView.showSearchData(bean.getData().getUsers(), offset);
                        mView.hideProgress();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mView.hideProgress();
                    }
                }));
    }
}
