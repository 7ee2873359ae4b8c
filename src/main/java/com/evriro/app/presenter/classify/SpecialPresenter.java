/*
 * Loads one page of classify-special entries for a video type and hands them to the view.
 * getSpecial builds a query map, asks retrofitHelper for the request, runs it through RxUtils'
 * scheduler and result transformers, and registers the subscription with the base presenter's
 * addSubscribe. A successful emission gives mView.showSpecial the entity list together with the
 * requested page. onError is not overridden, so failures take FkCommonSubscriber's path, which is
 * given mView.
 */
package com.evriro.app.presenter.classify;

import com.evriro.app.base.RxPresenter;
import com.evriro.app.component.FkCommonSubscriber;
import com.evriro.app.cons.Constants;
import com.evriro.app.contract.classify.SpecialContract;
import com.evriro.app.http.RetrofitHelper;
import com.evriro.app.model.bean.RootBean;
import com.evriro.app.model.bean.SpecialBean;
import com.evriro.app.utils.RxUtils;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

public class SpecialPresenter extends RxPresenter<SpecialContract.View>
        implements SpecialContract.Presenter {
    /**
     * Set once by the injected constructor; every request in this presenter goes through it.
     */
    RetrofitHelper retrofitHelper;

    @Inject
    public SpecialPresenter(RetrofitHelper retrofitHelper) {
        this.retrofitHelper = retrofitHelper;
    }

    @Override
    public void getSpecial(int typeId, int page) {
        // For getSpecial(3, 2) the map holds videoTypeId=3, page=2 and pageSize from
        // Constants.PAGESIZE20; these keys are what fetchClassifySpecial receives.
        Map<String, Object> map = new HashMap<>();
        map.put("videoTypeId", typeId);
        map.put("pageSize",Constants.PAGESIZE20);
        map.put("page",page);
        addSubscribe(retrofitHelper.fetchClassifySpecial(map)
                .compose(RxUtils.applyScheduler())
                .compose(RxUtils.handleFKResult())
                .subscribeWith(new FkCommonSubscriber<RootBean<SpecialBean>>(mView) {
                    @Override
                    public void onNext(RootBean<SpecialBean> Bean) {
                        // page is captured from the method argument, so the view gets the page
                        // number it asked for alongside the entity list of the response's data.
                        mView.showSpecial(Bean.getData().getEntityList(),page);
                    }
                })
        );
    }
}
