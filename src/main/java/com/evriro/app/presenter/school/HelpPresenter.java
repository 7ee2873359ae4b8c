/*
 * Loads help posts one page at a time, either all posts or only the current user's, and hands each
 * page to the view with its page number. Both calls send page and Constants.PAGESIZE in a map. The
 * call for the user's own posts also adds the user id read from SharedPreferencesUtil when the
 * request is built. Only the all-posts call responds to error code 611 by asking the view to show
 * an auth prompt.
 */
package com.evriro.app.presenter.school;

import com.evriro.app.base.RxPresenter;
import com.evriro.app.component.FkCommonSubscriber;
import com.evriro.app.cons.Constants;
import com.evriro.app.contract.school.HelpContract;
import com.evriro.app.http.RetrofitHelper;
import com.evriro.app.http.exception.ApiException;
import com.evriro.app.model.bean.CommunityListBean;
import com.evriro.app.model.bean.RootBean;
import com.evriro.app.utils.RxUtils;
import com.evriro.app.utils.SharedPreferencesUtil;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

public class HelpPresenter extends RxPresenter<HelpContract.View> implements HelpContract.Presenter {

    RetrofitHelper retrofitHelper;
    /**
     * Read on every getHelpMine call, so a changed stored user id applies to the next request.
     */
    SharedPreferencesUtil sharedPreferencesUtil;

    @Inject
    public HelpPresenter(RetrofitHelper retrofitHelper, SharedPreferencesUtil sharedPreferencesUtil) {
        this.retrofitHelper = retrofitHelper;
        this.sharedPreferencesUtil = sharedPreferencesUtil;
    }

    @Override
    public void getHelpAll(final int page) {
        Map<String,Object> map = new HashMap<>();
        map.put("page",page);
        map.put("pageSize",Constants.PAGESIZE);
        // Tracked with addSubscribe like the other calls. The pipeline is applyScheduler first,
        // then handleFKResult.
        addSubscribe(retrofitHelper.getHelpAll(map)
                .compose(RxUtils.applyScheduler())
                .compose(RxUtils.handleFKResult())
                .subscribeWith(new FkCommonSubscriber<RootBean<CommunityListBean>>(mView) {
                    @Override
                    public void onNext(RootBean<CommunityListBean> bean) {
                        mView.showData(bean.getData().getEntityList(),page);
                    }

                    @Override
                    protected void onError(ApiException e) {
                        // The base error handling runs first. The extra view call happens only for
                        // code 611; every other code gets the base handling alone.
                        super.onError(e);
                        if(e.getCode() == 611){
                            mView.showAuthTips();
                        }
                    }
                }));
    }

    @Override
    public void getHelpMine(final int page) {
        Map<String,Object> map = new HashMap<>();
        map.put("page",page);
        map.put("pageSize",Constants.PAGESIZE);
        // The user id is read when the request is built, not when the response arrives.
        map.put("userId",sharedPreferencesUtil.getUserId());
        addSubscribe(retrofitHelper.getHelpMine(map)
                .compose(RxUtils.applyScheduler())
                .compose(RxUtils.handleFKResult())
                .subscribeWith(new FkCommonSubscriber<RootBean<CommunityListBean>>(mView) {
                    @Override
                    public void onNext(RootBean<CommunityListBean> bean) {
                        // This subscriber has no onError override, so a 611 from this call does
                        // not trigger the auth prompt.
                        mView.showData(bean.getData().getEntityList(),page);
                    }
                }));
    }
}
