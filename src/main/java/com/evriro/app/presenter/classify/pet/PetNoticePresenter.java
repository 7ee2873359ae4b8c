/*
 * Loads full lists of followed pets by offset and of created pets by page. It uses the same
 * RetrofitHelper calls and request shapes as PetHomePresenter, but without cutting the lists to
 * five entries. Each response's entity list goes straight to the view along with the offset or
 * page that was requested.
 */
package com.evriro.app.presenter.classify.pet;

import com.google.gson.JsonObject;
import com.evriro.app.base.RxPresenter;
import com.evriro.app.component.FkCommonSubscriber;
import com.evriro.app.cons.Constants;
import com.evriro.app.contract.classify.pet.PetNoticeContract;
import com.evriro.app.http.RetrofitHelper;
import com.evriro.app.model.bean.NoticePetBean;
import com.evriro.app.model.bean.RootBean;
import com.evriro.app.utils.RxUtils;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

public class PetNoticePresenter extends RxPresenter<PetNoticeContract.View>
        implements PetNoticeContract.Presenter {

    RetrofitHelper retrofitHelper;

    @Inject
    public PetNoticePresenter(RetrofitHelper retrofitHelper) {
        this.retrofitHelper = retrofitHelper;
    }

    @Override
    public void getNoticePet(int createId, int offset) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("createId", createId);
        jsonObject.addProperty("offset", offset);
        // The body has the same shape as the home screen's request: creator id, offset and
        // entityType 2.
        jsonObject.addProperty("entityType", 2);
        addSubscribe(retrofitHelper.fetchAttPet(jsonObject)
                .compose(RxUtils.applyScheduler())
                .compose(RxUtils.handleFKResult())
                .subscribeWith(new FkCommonSubscriber<RootBean<NoticePetBean>>(mView) {
                    @Override
                    public void onNext(RootBean<NoticePetBean> noticePetBeanRootBean) {
                        // The whole entity list is passed on untrimmed, together with the offset
                        // for the view.
                        mView.showNoticePet(noticePetBeanRootBean.getData().getEntityList(), offset);
                    }
                }));
    }

    @Override
    public void getCreatePet(int page) {
        Map<String, Object> map = new HashMap<>();
        map.put("pageSize", Constants.PAGESIZE);
        map.put("page", page);
        // Pages are requested with Constants.PAGESIZE entries each, and the full entity list is
        // passed to showMyPet with its page number.
        addSubscribe(retrofitHelper.fetchCreatePet(map)
                .compose(RxUtils.applyScheduler())
                .compose(RxUtils.handleFKResult())
                .subscribeWith(new FkCommonSubscriber<RootBean<NoticePetBean>>() {
                    @Override
                    public void onNext(RootBean<NoticePetBean> noticePetBeanRootBean) {
                        mView.showMyPet(noticePetBeanRootBean.getData().getEntityList(), page);
                    }
                }));
    }
}
