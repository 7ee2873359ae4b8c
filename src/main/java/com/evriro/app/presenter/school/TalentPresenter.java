/*
 * Supports a talent screen: a banner, a ranked user list, a trend video list, and follow and
 * unfollow actions. The three loads build their subscribers without mView and pass each list to
 * the view, the two paged lists together with their page number. Follow and unfollow show progress
 * before the request, hide it on success or error, and report the list position back through
 * resultAtt. Every request is tracked with addSubscribe.
 */
package com.evriro.app.presenter.school;

import com.google.gson.JsonObject;
import com.evriro.app.base.RxPresenter;
import com.evriro.app.component.FkCommonSubscriber;
import com.evriro.app.cons.Constants;
import com.evriro.app.contract.school.TalentContract;
import com.evriro.app.http.RetrofitHelper;
import com.evriro.app.model.bean.BannerBean;
import com.evriro.app.model.bean.RootBean;
import com.evriro.app.model.bean.SecondaryDetailBean;
import com.evriro.app.model.bean.TalentVideoBean;
import com.evriro.app.utils.RxUtils;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

public class TalentPresenter extends RxPresenter<TalentContract.View> implements TalentContract.Presenter {

    RetrofitHelper retrofitHelper;

    @Inject
    public TalentPresenter(RetrofitHelper retrofitHelper) {
        this.retrofitHelper = retrofitHelper;
    }

    @Override
    public void getBanner(int id) {
        // The body holds only a talents flag set to true.
        JsonObject object = new JsonObject();
        object.addProperty("talents", true);
        addSubscribe(retrofitHelper.fetchHotBanner(object)
                .compose(RxUtils.applyScheduler())
                .compose(RxUtils.handleFKResult())
                .subscribeWith(new FkCommonSubscriber<RootBean<BannerBean>>() {
                    @Override
                    public void onNext(RootBean<BannerBean> bean) {
                        mView.showBanner(bean.getData().getEntityList());
                    }
                }));
    }

    @Override
    public void getTalentUser(int id,final int page) {
        Map<String,Object> map = new HashMap<>();
        map.put("page",page);
        // pageSize is fixed at 3 for the ranked users, while getTrend uses Constants.PAGESIZE.
        map.put("pageSize",3);
        addSubscribe(retrofitHelper.fetchTalentRank(map)
                .compose(RxUtils.applyScheduler())
                .compose(RxUtils.handleFKResult())
                .subscribeWith(new FkCommonSubscriber<RootBean<SecondaryDetailBean>>() {
                    @Override
                    public void onNext(RootBean<SecondaryDetailBean> bean) {
                        mView.showTalentUser(bean.getData().getEntityList(),page);
                    }
                }));
    }

    @Override
    public void getTrend(int id,final int page) {
        Map<String,Object> map = new HashMap<>();
        map.put("page",page);
        map.put("pageSize", Constants.PAGESIZE);
        addSubscribe(retrofitHelper.fetchTalentVideo(map)
                .compose(RxUtils.applyScheduler())
                .compose(RxUtils.handleFKResult())
                .subscribeWith(new FkCommonSubscriber<RootBean<TalentVideoBean>>() {
                    @Override
                    public void onNext(RootBean<TalentVideoBean> bean) {
                        mView.showTrend(bean.getData().getEntityList(),page);
                    }
                }));
    }

    @Override
    public void addAtt(int entityId,final int position) {
        // Progress is shown before the request is built. Both onNext and onError hide it, so
        // either outcome ends the progress state.
        mView.showProgress();
        JsonObject object = new JsonObject();
        object.addProperty("entityId",entityId);
        addSubscribe(retrofitHelper.addAtt(object)
        .compose(RxUtils.applyScheduler())
        .compose(RxUtils.handleFKResult())
        .subscribeWith(new FkCommonSubscriber<RootBean>(mView) {
            @Override
            public void onNext(RootBean bean) {
                // true marks a follow, and position tells the view which item it applies to.
                mView.resultAtt(true,position);
                mView.hideProgress();
            }

            @Override
            public void onError(Throwable e) {
                // super.onError runs before progress is hidden, so the base handling sees the
                // error first.
                super.onError(e);
                mView.hideProgress();
            }
        }));
    }

    @Override
    public void disAtt(int entityId,final int position) {
        mView.showProgress();
        JsonObject object = new JsonObject();
        object.addProperty("entityId",entityId);
        addSubscribe(retrofitHelper.disAtt(object)
                .compose(RxUtils.applyScheduler())
                .compose(RxUtils.handleFKResultRootBean())
                .subscribeWith(new FkCommonSubscriber<RootBean>(mView) {
                    @Override
                    public void onNext(RootBean bean) {
                        // false marks an unfollow at the same position, after which progress is
                        // hidden just as in addAtt.
                        mView.resultAtt(false,position);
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
