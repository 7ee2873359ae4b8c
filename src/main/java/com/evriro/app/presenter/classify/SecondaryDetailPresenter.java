/*
 * Presenter for a secondary category page. It loads the header data, a paged video trend list and
 * a talent ranking, and handles joining a community and adding or removing an attention. Each
 * request runs on RxUtils schedulers and result handling and reports back through view callbacks.
 * The header request retries itself once after a 401. addAtt and disAtt show a progress indicator
 * before the request and hide it on both success and error.
 */
package com.evriro.app.presenter.classify;

import com.google.gson.JsonObject;
import com.evriro.app.base.RxPresenter;
import com.evriro.app.component.FkCommonSubscriber;
import com.evriro.app.contract.classify.SecondaryDetailContract;
import com.evriro.app.http.RetrofitHelper;
import com.evriro.app.http.exception.ApiException;
import com.evriro.app.model.bean.RootBean;
import com.evriro.app.model.bean.SecondaryDetailBean;
import com.evriro.app.model.bean.VideoBean;
import com.evriro.app.utils.RxUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class SecondaryDetailPresenter extends RxPresenter<SecondaryDetailContract.View> implements SecondaryDetailContract.Presenter {
    RetrofitHelper retrofitHelper;

    @Inject
    public SecondaryDetailPresenter(RetrofitHelper retrofitHelper) {
        this.retrofitHelper = retrofitHelper;
    }

    @Override
    public void getHeadData(int secondaryId) {
        // The public entry always allows one retry.
        fetchHeadData(secondaryId, true);
    }

    /**
     * retryOn401 limits the retry chain. The retry passes false, so one getHeadData call makes at
     * most two requests.
     */
    private void fetchHeadData(int secondaryId, boolean retryOn401) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("id", secondaryId);
        addSubscribe(retrofitHelper.fetchSecondaryDetail(jsonObject)
                .compose(RxUtils.applyScheduler())
                .compose(RxUtils.handleFKResult())
                .subscribeWith(new FkCommonSubscriber<RootBean<List<SecondaryDetailBean>>>(mView) {
                    @Override
                    public void onNext(RootBean<List<SecondaryDetailBean>> bean) {
                        mView.showHeadData(bean.getData());
                    }

                    // super.onError runs first, so the base subscriber's error handling always
                    // happens. On code 401 the same header request is then issued once more with the
                    // same secondaryId.
                    @Override
                    protected void onError(ApiException e) {
                        super.onError(e);
                        // Trace: first attempt gets 401 with retryOn401 true, so a second request
                        // is sent with false. If that also gets 401 the condition fails and no
                        // further request follows. Other error codes never retry.
                        if (e.getCode() == 401 && retryOn401) {
                            fetchHeadData(secondaryId, false);
                        }
                    }
                })
        );
    }

    @Override
    public void getTrend(int typeId, int offset) {
        // Both typeId and offset go into the request. The offset is also echoed to showTrend so
        // the view knows which page the entities belong to.
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("typeId", typeId);
        jsonObject.addProperty("offset", offset);

        addSubscribe(retrofitHelper.fetchVideos(jsonObject)
                .compose(RxUtils.applyScheduler())
                .compose(RxUtils.handleFKResult())
                .subscribeWith(new FkCommonSubscriber<RootBean<VideoBean>>(mView) {
                    @Override
                    public void onNext(RootBean<VideoBean> bean) {
                        mView.showTrend(bean.getData().getEntityList(), offset);
                    }

                    @Override
                    protected void onError(ApiException e) {
                        // Progress is hidden after the base error handling has run, for
                        // ApiException failures.
                        super.onError(e);
                        mView.hideProgress();
                    }
                })

        );
    }

    /**
     * Adds the community id as "bbsId". On success the view shows the server's message first, then
     * gets the join notification.
     */
    public void joinCommunity(int bbsId) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("bbsId", bbsId);
        addSubscribe(retrofitHelper.joinCommunity(jsonObject)
                .compose(RxUtils.applyScheduler())
                .compose(RxUtils.handleFKResult())
                .subscribeWith(new FkCommonSubscriber<RootBean<Boolean>>(mView) {
                    @Override
                    public void onNext(RootBean<Boolean> bean) {
                        mView.showMsg(bean.getMsg());
                        mView.onJoinCommunity();
                    }
                })
        );
    }

    @Override
    public void addAtt(int entityId) {
        // Progress is shown before the request starts. Both onNext and the Throwable onError
        // override below hide it again.
        mView.showProgress();
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("entityId", entityId);
        addSubscribe(retrofitHelper.addAtt(jsonObject)
                .compose(RxUtils.applyScheduler())
                .compose(RxUtils.handleFKResult())
                .subscribeWith(new FkCommonSubscriber<RootBean>(mView) {
                    @Override
                    public void onNext(RootBean bean) {
                        // true tells the view the attention was added; disAtt reports false
                        // through the same callback.
                        mView.resultAtt(true);
                        mView.hideProgress();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mView.hideProgress();
                    }
                })
        );
    }

    @Override
    public void disAtt(int entityId) {
        mView.showProgress();
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("entityId", entityId);
        addSubscribe(retrofitHelper.disAtt(jsonObject)
                .compose(RxUtils.applyScheduler())
                .compose(RxUtils.handleFKResultRootBean())
                .subscribeWith(new FkCommonSubscriber<RootBean>(mView) {
                    @Override
                    public void onNext(RootBean bean) {
                        // false tells the view the attention was removed.
                        mView.resultAtt(false);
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
    public void getTalentUser(int id, int page) {
        Map<String, Object> map = new HashMap<>();
        map.put("page", page);
        // Page size is fixed at 3 in the request, so each requested page asks for three ranked
        // users. The page is echoed to showTalentUser.
        map.put("pageSize", 3);
        addSubscribe(retrofitHelper.fetchTalentRank(map)
                .compose(RxUtils.applyScheduler())
                .compose(RxUtils.handleFKResult())
                .subscribeWith(new FkCommonSubscriber<RootBean<SecondaryDetailBean>>() {
                    @Override
                    public void onNext(RootBean<SecondaryDetailBean> bean) {
                        mView.showTalentUser(bean.getData().getEntityList(), page);
                    }
                })
        );
    }
}
