/*
 * Feeds the pet home screen with a banner list, short previews of followed and created pets, and a
 * paged, sorted trend list. Each method builds its request body or query map and runs the
 * RetrofitHelper call through RxUtils.applyScheduler and handleFKResult. It registers the call
 * with addSubscribe and passes the data to a view method. In a map step the two pet lists are cut
 * to their first five entries before they reach the view, and the requested offset or page is
 * passed back with them.
 */
package com.evriro.app.presenter.classify.pet;

import com.google.gson.JsonObject;
import com.evriro.app.base.RxPresenter;
import com.evriro.app.component.FkCommonSubscriber;
import com.evriro.app.cons.Constants;
import com.evriro.app.contract.classify.pet.PetHomeContract;
import com.evriro.app.http.RetrofitHelper;
import com.evriro.app.model.bean.BannerBean;
import com.evriro.app.model.bean.NoticePetBean;
import com.evriro.app.model.bean.PetTrendBean;
import com.evriro.app.model.bean.RootBean;
import com.evriro.app.utils.RxUtils;
import com.evriro.app.utils.SharedPreferencesUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class PetHomePresenter extends RxPresenter<PetHomeContract.View>
        implements PetHomeContract.Presenter {

    RetrofitHelper retrofitHelper;

    SharedPreferencesUtil sharedPreferencesUtil;

    @Inject
    public PetHomePresenter(RetrofitHelper retrofitHelper, SharedPreferencesUtil sharedPreferencesUtil) {
        this.retrofitHelper = retrofitHelper;
        this.sharedPreferencesUtil = sharedPreferencesUtil;
    }

    @Override
    public void getBanner() {
        JsonObject jsonObject = new JsonObject();
        // The banner request body holds only the flag pet=true.
        jsonObject.addProperty("pet", true);
        addSubscribe(retrofitHelper.fetchHotBanner(jsonObject)
                .compose(RxUtils.applyScheduler())
                .compose(RxUtils.handleFKResult())
                .subscribeWith(new FkCommonSubscriber<RootBean<BannerBean>>(mView) {
                    @Override
                    public void onNext(RootBean<BannerBean> bannerBeanRootBean) {
                        // Only the entity list of the banner data is handed to the view.
                        mView.showBanner(bannerBeanRootBean.getData().getEntityList());
                    }
                }));
    }

    @Override
    public void getNoticePet(int createId, int offset) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("createId", createId);
        jsonObject.addProperty("offset", offset);
        // Same body as PetNoticePresenter.getNoticePet: the creator id, the offset and entityType
        // 2.
        jsonObject.addProperty("entityType", 2);
        addSubscribe(retrofitHelper.fetchAttPet(jsonObject)
                .compose(RxUtils.applyScheduler())
                .compose(RxUtils.handleFKResult())
                .map(noticePetBeanRootBean -> {
                    // The list is capped at five entries. A response of 8 entities yields entities
                    // 0 to 4, one of 3 yields all three, and an empty list yields an empty list.
                    // The map runs after handleFKResult, so it only sees responses that step lets
                    // through.
                    int i = Math.min(5, noticePetBeanRootBean.getData().getEntityList().size());
                    List<NoticePetBean.EntityListEntity> l = new ArrayList<>();
                    for (int j = 0; j < i; j++) {
                        l.add(noticePetBeanRootBean.getData().getEntityList().get(j));
                    }
                    return l;
                })
                .subscribeWith(new FkCommonSubscriber<List<NoticePetBean.EntityListEntity>>(mView) {
                    @Override
                    public void onNext(List<NoticePetBean.EntityListEntity> entityListEntities) {
                        // The trimmed list goes to the view with the offset that was requested.
                        mView.showNoticePet(entityListEntities, offset);
                    }
                }));
    }

    @Override
    public void getCreatePet(int page) {
        Map<String, Object> map = new HashMap<>();
        // The query asks for a full page of Constants.PAGESIZE entries, but the map below keeps
        // only the first five.
        map.put("pageSize", Constants.PAGESIZE);
        map.put("page", page);
        addSubscribe(retrofitHelper.fetchCreatePet(map)
                .compose(RxUtils.applyScheduler())
                .compose(RxUtils.handleFKResult())
                .map(noticePetBeanRootBean -> {
                    // Same five-entry cap as in getNoticePet, applied to the created-pet page.
                    int i = Math.min(5, noticePetBeanRootBean.getData().getEntityList().size());
                    List<NoticePetBean.EntityListEntity> l = new ArrayList<>();
                    for (int j = 0; j < i; j++) {
                        l.add(noticePetBeanRootBean.getData().getEntityList().get(j));
                    }
                    return l;
                })
                .subscribeWith(new FkCommonSubscriber<List<NoticePetBean.EntityListEntity>>(mView) {
                    @Override
                    public void onNext(List<NoticePetBean.EntityListEntity> entityListEntities) {
                        mView.showMyPet(entityListEntities, page);
                    }
                }));
    }

    @Override
    public void getTrends(int page, int orderBy) {
        Map<String, Object> map = new HashMap<>();
        map.put("page", page);
        // orderBy is sent as given along with page and Constants.PAGESIZE; page comes back to the
        // view in showTrends.
        map.put("orderBy", orderBy);
        map.put("pageSize", Constants.PAGESIZE);
        addSubscribe(retrofitHelper.fetchPetTrendAll(map)
                .compose(RxUtils.applyScheduler())
                .compose(RxUtils.handleFKResult())
                .subscribeWith(new FkCommonSubscriber<RootBean<PetTrendBean>>() {
                    @Override
                    public void onNext(RootBean<PetTrendBean> trendBeanRootBean) {
                        mView.showTrends(trendBeanRootBean.getData().getEntityList(), page);
                    }
                }));
    }
}
