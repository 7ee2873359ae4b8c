/*
 * Loads one page of community classify-detail entries and passes them to the attached view.
 * getData builds the query, sends it through RetrofitHelper, applies the RxUtils scheduler and
 * result transformers, and registers the subscription with addSubscribe.
 */
package com.evriro.app.presenter.community;

import com.evriro.app.base.RxPresenter;
import com.evriro.app.component.FkCommonSubscriber;
import com.evriro.app.cons.Constants;
import com.evriro.app.contract.community.MyCommunityContract;
import com.evriro.app.http.RetrofitHelper;
import com.evriro.app.model.bean.CommunityClassifyDetailBean;
import com.evriro.app.model.bean.RootBean;
import com.evriro.app.utils.RxUtils;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

public class MyCommunityPresenter extends RxPresenter<MyCommunityContract.View> implements MyCommunityContract.Presenter {

    RetrofitHelper retrofitHelper;

    @Inject
    public MyCommunityPresenter(RetrofitHelper retrofitHelper) {
        this.retrofitHelper = retrofitHelper;
    }

    @Override
    public void getData(int page) {
        // The query has the caller's page, a fixed typeId of 1 and Constants.PAGESIZE, so only the
        // page changes between calls.
        Map<String,Object> map=new HashMap<>();
        map.put("page",page);
        map.put("typeId",1);
        map.put("pageSize",Constants.PAGESIZE);
        addSubscribe(retrofitHelper.fetchCommunityClassifyDetail(map)
                .compose(RxUtils.applyScheduler())
                .compose(RxUtils.handleFKResult())
                .subscribeWith(new FkCommonSubscriber<RootBean<CommunityClassifyDetailBean>>() {
                    @Override
                    public void onNext(RootBean<CommunityClassifyDetailBean> bean) {
                        // The requested page goes back with the list so the view can tell which
                        // page arrived.
                        mView.showData(bean.getData().getEntityList(),page);
                    }
                }));
    }
}
