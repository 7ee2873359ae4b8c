/*
 * Drives the community classification screen: it loads pages of categories, loads detail entries
 * for a chosen category, and joins communities, passing each result to the attached view. Every
 * request follows the same chain of a RetrofitHelper call, RxUtils.applyScheduler and
 * handleFKResult, then a subscriber whose onNext updates mView, and is registered through
 * addSubscribe from RxPresenter. Loading category page 1 also starts the detail load for its first
 * entry.
 */
package com.evriro.app.presenter.community;

import com.google.gson.JsonObject;
import com.evriro.app.base.RxPresenter;
import com.evriro.app.component.FkCommonSubscriber;
import com.evriro.app.cons.Constants;
import com.evriro.app.contract.community.ComClassifyContract;
import com.evriro.app.http.RetrofitHelper;
import com.evriro.app.model.bean.CommunityClassifyBean;
import com.evriro.app.model.bean.CommunityClassifyDetailBean;
import com.evriro.app.model.bean.RootBean;
import com.evriro.app.utils.RxUtils;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

public class ComClassifyPresenter extends RxPresenter<ComClassifyContract.View> implements ComClassifyContract.Presenter {
    /**
     * Set once by the constructor and used for every request in this presenter.
     */
    RetrofitHelper retrofitHelper;


    /**
     * ComClassifyPresenter_Factory calls this constructor with the helper taken from its provider.
     */
    @Inject
    public ComClassifyPresenter(RetrofitHelper retrofitHelper) {
        this.retrofitHelper = retrofitHelper;
    }


    @Override
    public void getData(int zonePosition, int subZonePosition) {

    }

    /**
     * Sends a body holding only bbsId; the zone and sub-zone positions never reach the server and
     * are only handed back to onJoinCommunity so the view knows which item was joined.
     */
    @Override
    public void joinCommunity(int communityId, int zonePosition, int subZonePosition) {
        JsonObject object = new JsonObject();
        object.addProperty("bbsId", communityId);
        addSubscribe(retrofitHelper.joinCommunity(object)
                .compose(RxUtils.applyScheduler())
                .compose(RxUtils.handleFKResult())
                .subscribeWith(new FkCommonSubscriber<RootBean<Boolean>>() {
                    @Override
                    public void onNext(RootBean<Boolean> bean) {
                        // Nothing reaches the view unless the returned data is true; a false
                        // result shows no message.
                        if (bean.getData()){
                            mView.showMsg(bean.getMsg());
                            mView.onJoinCommunity(zonePosition, subZonePosition);
                        }

                    }
                })
        );
    }

    /**
     * Same request as the three-argument overload, for callers that track only a sub-zone
     * position, which is the only value passed back to the view.
     */
    @Override
    public void joinCommunity(int communityId, int subZonePosition) {
        JsonObject object = new JsonObject();
        object.addProperty("bbsId", communityId);
        addSubscribe(retrofitHelper.joinCommunity(object)
                .compose(RxUtils.applyScheduler())
                .compose(RxUtils.handleFKResult())
                .subscribeWith(new FkCommonSubscriber<RootBean<Boolean>>() {
                    @Override
                    public void onNext(RootBean<Boolean> bean) {
                        if (bean.getData()){
                            mView.showMsg(bean.getMsg());
                            mView.onJoinCommunity(subZonePosition);
                        }

                    }
                })
        );
    }

    @Override
    public void getClassify(int page) {
        // For example page 3 sends page=3 and pageSize=Constants.PAGESIZE; the page number also
        // goes back to showClassify with the list.
        Map<String, Object> map = new HashMap<>();
        map.put("page", page);
        map.put("pageSize", Constants.PAGESIZE);
        addSubscribe(retrofitHelper.fetchCommunityClassify(map)
                .compose(RxUtils.applyScheduler())
                .compose(RxUtils.handleFKResult())
                .subscribeWith(new FkCommonSubscriber<RootBean<CommunityClassifyBean>>() {
                    @Override
                    public void onNext(RootBean<CommunityClassifyBean> bean) {
                        // When page 1 holds at least one entry, the first entry is marked selected
                        // before showClassify runs, so the list already shows the selection, and
                        // its detail page 1 is loaded.
                        if (page == 1 && !bean.getData().getEntityList().isEmpty()){
                            bean.getData().getEntityList().get(0).setSelect(true);
                            // The detail request runs as its own subscription, so its result
                            // reaches showClassifyDetail separately from the list shown below.
                            getClassifyDetail(bean.getData().getEntityList().get(0).getId(), 1);

                        }
                        mView.showClassify(bean.getData().getEntityList(), page);

                    }
                })
        );
    }

    /**
     * Fetches one page of entries for category typeId; for example typeId 7 and subPage 2 send
     * page=2, typeId=7 and pageSize=Constants.PAGESIZE, and subPage is handed back to
     * showClassifyDetail.
     */
    @Override
    public void getClassifyDetail(int typeId, int subPage) {
        Map<String, Object> map = new HashMap<>();
        map.put("page", subPage);
        map.put("typeId", typeId);
        map.put("pageSize", Constants.PAGESIZE);
        addSubscribe(retrofitHelper.fetchCommunityClassifyDetail(map)
                .compose(RxUtils.applyScheduler())
                .compose(RxUtils.handleFKResult())
                .subscribeWith(new FkCommonSubscriber<RootBean<CommunityClassifyDetailBean>>() {
                    @Override
                    public void onNext(RootBean<CommunityClassifyDetailBean> bean) {
                        mView.showClassifyDetail(bean.getData().getEntityList(), subPage);

                    }
                })
        );
    }
}
