/*
 * Presenter for the XianChang contract that loads a video list and a special list through
 * RetrofitHelper. getTrend sends a JsonObject body and getSpecial sends a Map of parameters. Both
 * pipe the request through RxUtils' scheduler and result transformers and subscribe with a
 * FkCommonSubscriber built with mView, which passes the entity list from the RootBean's data to
 * the view. Each subscription is registered through addSubscribe.
 */
package com.evriro.app.presenter.classify.music;

import com.google.gson.JsonObject;
import com.evriro.app.base.RxPresenter;
import com.evriro.app.component.FkCommonSubscriber;
import com.evriro.app.contract.classify.music.XianChangContract;
import com.evriro.app.http.RetrofitHelper;
import com.evriro.app.model.bean.RootBean;
import com.evriro.app.model.bean.SpecialBean;
import com.evriro.app.model.bean.VideoBean;
import com.evriro.app.utils.RxUtils;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

public class XianChangPresenter extends RxPresenter<XianChangContract.View> implements XianChangContract.Presenter {

    RetrofitHelper retrofitHelper;

    @Inject
    public XianChangPresenter(RetrofitHelper retrofitHelper) {
        this.retrofitHelper = retrofitHelper;
    }

    @Override
    public void getTrend(int typeId, final int offset) {
        JsonObject obj = new JsonObject();
        obj.addProperty("typeId", typeId);
        obj.addProperty("offset", offset);

        addSubscribe(retrofitHelper.fetchVideos(obj)
                .compose(RxUtils.applyScheduler())
                .compose(RxUtils.handleFKResult())
                .subscribeWith(new FkCommonSubscriber<RootBean<VideoBean>>(mView) {
                    @Override
                    public void onNext(RootBean<VideoBean> videoBeanRootBean) {
                        mView.showTrend(videoBeanRootBean.getData().getEntityList(), offset);
                    }
                }));
    }

    @Override
    public void getSpecial(int videoTypeId) {
        Map<String, Object> map = new HashMap<>();
        map.put("videoTypeId", videoTypeId);
        // videoTypeId is the only caller-supplied value; the page size is fixed at 8 and no page
        // number is sent.
        map.put("pageSize", 8);     // 每页大小

        addSubscribe(retrofitHelper.fetchClassifySpecial(map)
                .compose(RxUtils.applyScheduler())
                .compose(RxUtils.handleFKResult())
                .subscribeWith(new FkCommonSubscriber<RootBean<SpecialBean>>(mView) {
                    @Override
                    public void onNext(RootBean<SpecialBean> specialBeanRootBean) {
                        mView.showSpecial(specialBeanRootBean.getData().getEntityList());
                    }
                }));
    }
}
