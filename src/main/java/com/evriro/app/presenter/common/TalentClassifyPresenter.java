/*
 * Pages through talent types and saves the chosen one for the user's certification. getData
 * requests one page of Constants.PAGESIZE20 items and hands the entity list to the view together
 * with the requested page number. saveTalentAuth sends the chosen talentTypeId to the same
 * saveTalentAuthTask endpoint that TalentAuthPresenter uses, and closes the view only when the
 * server answers true.
 */
package com.evriro.app.presenter.common;

import com.google.gson.JsonObject;
import com.evriro.app.base.RxPresenter;
import com.evriro.app.component.FkCommonSubscriber;
import com.evriro.app.cons.Constants;
import com.evriro.app.contract.common.TalentClassifyContract;
import com.evriro.app.http.RetrofitHelper;
import com.evriro.app.model.bean.RootBean;
import com.evriro.app.model.bean.TalentTypeBean;
import com.evriro.app.utils.RxUtils;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

public class TalentClassifyPresenter extends RxPresenter<TalentClassifyContract.View> implements TalentClassifyContract.Presenter {
    RetrofitHelper retrofitHelper;

    @Inject
    public TalentClassifyPresenter(RetrofitHelper retrofitHelper) {
        this.retrofitHelper = retrofitHelper;
    }

    @Override
    public void getData(int page) {
        Map<String, Object> map = new HashMap<>();
        map.put("page", page);
        map.put("pageSize", Constants.PAGESIZE20);
        addSubscribe(retrofitHelper.fetchTalentType(map)
                .compose(RxUtils.applyScheduler())
                .compose(RxUtils.handleFKResult())
                .subscribeWith(new FkCommonSubscriber<RootBean<TalentTypeBean>>() {
                    @Override
                    public void onNext(RootBean<TalentTypeBean> talentTypeBeanRootBean) {
                        // page is the captured method parameter, not a value read from the
                        // response. It goes back to the view with the rows it was requested for.
                        mView.showData(talentTypeBeanRootBean.getData().getEntityList(), page);
                    }
                }));
    }

    @Override
    public void saveTalentAuth(int talentTypeId) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("talentTypeId", talentTypeId);
        addSubscribe(retrofitHelper.saveTalentAuthTask(jsonObject)
                .compose(RxUtils.applyScheduler())
                .compose(RxUtils.handleFKResult())
                .subscribeWith(new FkCommonSubscriber<RootBean<Boolean>>() {
                    @Override
                    public void onNext(RootBean<Boolean> booleanRootBean) {
                        // The view stays open when data is false, and a null Boolean would throw
                        // when unboxed.
                        if (booleanRootBean.getData()){
                            mView.finish();
                        }
                    }
                }));
    }
}
