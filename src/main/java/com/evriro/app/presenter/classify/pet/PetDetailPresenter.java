/*
 * Loads a pet's details and its paged trend list, and follows or unfollows the pet, through
 * RetrofitHelper requests. Each request passes through RxUtils.applyScheduler and a
 * result-handling transformer, is registered with addSubscribe, and reports its data to the view
 * in onNext. Loading trends and both follow actions also post a TypeRefreshPetNotice PetEvent on
 * the default EventBus after the view is updated.
 */
package com.evriro.app.presenter.classify.pet;

import com.google.gson.JsonObject;
import com.evriro.app.base.RxPresenter;
import com.evriro.app.component.FkCommonSubscriber;
import com.evriro.app.cons.Constants;
import com.evriro.app.contract.classify.pet.PetDetailContract;
import com.evriro.app.eventbus.PetEvent;
import com.evriro.app.http.RetrofitHelper;
import com.evriro.app.model.bean.PetBean;
import com.evriro.app.model.bean.PetTrendBean;
import com.evriro.app.model.bean.RootBean;
import com.evriro.app.utils.RxUtils;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class PetDetailPresenter extends RxPresenter<PetDetailContract.View>
        implements PetDetailContract.Presenter {

    RetrofitHelper retrofitHelper;

    @Inject
    public PetDetailPresenter(RetrofitHelper retrofitHelper) {
        this.retrofitHelper = retrofitHelper;
    }

    @Override
    public void getInfo(int petId) {
        addSubscribe(retrofitHelper.fetchPetInfo(petId)
                .compose(RxUtils.applyScheduler())
                .compose(RxUtils.handleFKResult())
                .subscribeWith(new FkCommonSubscriber<RootBean<PetBean>>() {
                    @Override
                    public void onNext(RootBean<PetBean> petBeanRootBean) {
                        mView.showInfo(petBeanRootBean.getData());
                    }
                }));
    }

    @Override
    public void getTrends(int petId, int page) {
        // The query carries the requested page, the pet id and Constants.PAGESIZE; the same page
        // value is handed back to the view with the entity list.
        Map<String, Object> map = new HashMap<>();
        map.put("page", page);
        map.put("petId", petId);
        map.put("pageSize", Constants.PAGESIZE);
        addSubscribe(retrofitHelper.fetchPetTrends(map)
                .compose(RxUtils.applyScheduler())
                .compose(RxUtils.handleFKResult())
                .subscribeWith(new FkCommonSubscriber<RootBean<PetTrendBean>>() {
                    @Override
                    public void onNext(RootBean<PetTrendBean> trendBeanRootBean) {
                        mView.showTrends(trendBeanRootBean.getData().getEntityList(), page);
                        // The refresh event is posted after every trends page is shown, not only
                        // after the first page.
                        EventBus.getDefault().post(new PetEvent(PetEvent.TypeRefreshPetNotice));
                    }
                }));
    }

    @Override
    public void addAtt(int petId) {
        JsonObject jsonObject = new JsonObject();
        // The body carries the pet id as entityId with entityType 2, the same shape that disAtt
        // sends.
        jsonObject.addProperty("entityId", petId);
        jsonObject.addProperty("entityType", 2);
        addSubscribe(retrofitHelper.addAtt(jsonObject)
                .compose(RxUtils.applyScheduler())
                .compose(RxUtils.handleFKResult())
                .subscribeWith(new FkCommonSubscriber<RootBean>(mView) {
                    @Override
                    public void onNext(RootBean rootBean) {
                        // On success the view is told the pet is now followed, and a refresh event
                        // follows.
                        mView.onNotice(true);
                        EventBus.getDefault().post(new PetEvent(PetEvent.TypeRefreshPetNotice));
                    }
                }));
    }

    @Override
    public void disAtt(int petId) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("entityId", petId);
        jsonObject.addProperty("entityType", 2);
        addSubscribe(retrofitHelper.disAtt(jsonObject)
                .compose(RxUtils.applyScheduler())
                .compose(RxUtils.handleFKResultRootBean())
                .subscribeWith(new FkCommonSubscriber<RootBean>(mView) {
                    @Override
                    public void onNext(RootBean rootBean) {
                        // On success the view is told the pet is no longer followed, and a refresh
                        // event follows.
                        mView.onNotice(false);
                        EventBus.getDefault().post(new PetEvent(PetEvent.TypeRefreshPetNotice));
                    }
                }));
    }
}
